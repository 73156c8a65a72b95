package live.dimo.iDimo.common.security.base64;

/**
 * Base64 encoder of the encrypted request data.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64Utils.encodeToString(data);
    }
}
