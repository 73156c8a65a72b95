/*
 * Resolves a host name to a list of all its addresses. A null name and a NullPointerException from
 * the resolver are both turned into UnknownHostException. That checked exception is then rethrown
 * through sneakyThrow, so it reaches callers even though lookupHost declares no throws clause.
 */
package net.zalrorix;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public abstract class DnsLookup {

    public static List lookupHost(String hostname) {
        try {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                // Arrays.asList returns a fixed-size list, so callers can't add or remove
                // addresses.
                return Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (UnknownHostException e) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
