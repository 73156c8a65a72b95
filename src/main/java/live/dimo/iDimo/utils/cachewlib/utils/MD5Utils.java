/*
 * Produces MD5 digests of strings as hex text through MessageDigest and a byte-to-hex helper,
 * upper case unless asked otherwise.
 */
package live.dimo.iDimo.utils.cachewlib.utils;

import java.security.MessageDigest;

public class MD5Utils {
    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so negatives get 256 added to land in 0..255; values under 16
            // get a leading zero so each byte yields two digits, e.g. -1 gives ff and 10 gives 0a.
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        if (upperCase) {
            return stringBuffer.toString().toUpperCase();
        }
        return stringBuffer.toString().toLowerCase();
    }

    public static String getMD5(String text) {
        return getMD5(text, true);
    }

    public static String getMD5(String text, boolean upperCase) {
        String result = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes());
            return bytesToHex(instance.digest(), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
