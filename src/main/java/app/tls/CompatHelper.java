/*
 * Static one-call wrappers: two empty methods, SNIHostName construction, and a LocaleList equality
 * check with its operands swapped.
 */
package app.tls;

import android.os.LocaleList;

import javax.net.ssl.SNIHostName;

public abstract class CompatHelper {

    public static void noOpFirst() {}

    public static void noOpSecond() {}

    public static SNIHostName createSniHostName(byte[] encoded) {
        return new SNIHostName(encoded);
    }

    public static void validateSniHost(String host) {
        // The new object is discarded; only the IllegalArgumentException that the constructor
        // throws for an invalid host name matters.
        new SNIHostName(host);
    }

    public static boolean localeListEquals(Object thiz, LocaleList other) {
        return other.equals(thiz);
    }
}
