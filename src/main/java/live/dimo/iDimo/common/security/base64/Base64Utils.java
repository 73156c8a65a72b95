package live.dimo.iDimo.common.security.base64;

import java.util.Base64;

/**
 * Base64 of the request encryption, response signatures and socket frames. Decoding skips line
 * breaks, as the keys in RSAUtil carry them.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decodeFromString(String src) {
        return Base64.getMimeDecoder().decode(src);
    }

    public static String encodeToString(byte[] src) {
        return Base64.getEncoder().encodeToString(src);
    }
}
