package live.dimo.iDimo.common.security.base64;

/**
 * Base64 decoder of the RSA public key; line breaks in the input are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String data) {
        return Base64Utils.decodeFromString(data);
    }
}
