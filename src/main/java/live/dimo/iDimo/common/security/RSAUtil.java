/*
 * Wraps the JDK RSA primitives around encoded key bytes and a built-in Base64 public key. The two
 * public methods both use PUBLIC_KEY. encryptContent encrypts a string with RSA/ECB/PKCS1Padding
 * and returns Base64 text, and verify checks a Base64 SHA256withRSA signature over the data. Each
 * private helper rebuilds a key from X.509 (public) or PKCS#8 (private) bytes and runs a single
 * doFinal, so input is never split into blocks.
 */
package live.dimo.iDimo.common.security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import live.dimo.iDimo.common.security.base64.BASE64Decoder;
import live.dimo.iDimo.common.security.base64.Base64Utils;

/**
 * RSA公钥/私钥/签名工具类<p>
 */
public final class RSAUtil {

    private static final int DEFAULT_BUFFERSIZE = 245;

    private static final int DEFAULT_KEY_SIZE = 2048;

    private static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJ/svLqWEWpA8OJXV2INZeP5N+\n9wifbWnxQ9ijvq/xDPyWZPoClc9sqVQwGvDp6JaQBBe0AaU/4SHv0MKT32OddPGL\nibA+eHMu80OLnDT+/JP3TYT3PTJadHBBJb3DEV0oupHdpoXm+xuaQL1LGVby36aR\n2FO9xoUohBeZgjNFtQIDAQAB";

    /**
     * 公钥
     */
    private static final String PUBLIC_KEY_MIAO = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJ/svLqWEWpA8OJXV2INZeP5N+\n9wifbWnxQ9ijvq/xDPyWZPoClc9sqVQwGvDp6JaQBBe0AaU/4SHv0MKT32OddPGL\nibA+eHMu80OLnDT+/JP3TYT3PTJadHBBJb3DEV0oupHdpoXm+xuaQL1LGVby36aR\n2FO9xoUohBeZgjNFtQIDAQAB";

    /**
     * 公钥
     */
    private static final String PUBLIC_KEY_TEST = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCetSkf/3NqdCY8OAhwMHDDL535\n+4iiajtDrTZY/gn/W1mo1lJ2pZC4YKUQSWnJ57YZHM8Kj8cYVQz/rv1j+wYnKNoG\nKUFfsiFORVVGN7rKtpniHxVQ1BrszA2LoyY3tgC0XwuZju08MLTk8IVRYNqSAD6C\n7ssq2l3n0zugr0FblwIDAQAB";

    private static final String RSA = "RSA";

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private static final String TAG = "RSAUtil";

    private static final byte[] DEFAULT_SPLIT = "#PART#".getBytes();

    private RSAUtil() {
    }

    /**
     * 使用私钥解密（BC 提供者）
     */
    private static byte[] decryptByPrivateKey(byte[] encrypted, byte[] privateKey) throws Exception {
        // Asks for the provider named BC, so getInstance throws NoSuchProviderException on a
        // runtime where no provider by that name is installed.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKey);
        PrivateKey privateK = KeyFactory.getInstance(RSA, "BC").generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        return cipher.doFinal(encrypted);
    }

    /**
     * 公钥解密
     */
    private static byte[] decryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        PublicKey publicK = KeyFactory.getInstance(RSA).generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, publicK);
        return cipher.doFinal(data);
    }

    /**
     * 私钥加密
     */
    private static byte[] encryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKey);
        PrivateKey privateK = KeyFactory.getInstance(RSA).generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        return cipher.doFinal(data);
    }

    /**
     * 公钥加密
     */
    private static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        PublicKey pubKey = KeyFactory.getInstance(RSA).generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // A single doFinal means that, with PKCS#1 v1.5 padding, data may be at most the modulus
        // length minus 11 bytes; for example, a 256-byte modulus allows 245 bytes, and longer data
        // throws instead of being split.
        return cipher.doFinal(data);
    }

    /**
     * 用公钥加密内容，返回 Base64 字符串，失败返回空串
     */
    public static String encryptContent(String content) {
        String cryptedStr;
        try {
            byte[] decoded = Base64Utils.decodeFromString(PUBLIC_KEY);
            // getBytes() uses the platform default charset, so the side that decrypts must decode
            // with the same charset.
            cryptedStr = Base64Utils.encodeToString(encryptByPublicKey(content.getBytes(), decoded));
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
            // Any failure, including null content, oversized input or a bad key, is caught here
            // and turned into an empty string, so callers detect failure only by checking for "".
            cryptedStr = "";
        }
        return cryptedStr;
    }

    /**
     * 得到公钥
     *
     * @param key 密钥字符串（经过base64编码)
     */
    private static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = new BASE64Decoder().decodeBuffer(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance(RSA).generatePublic(keySpec);
    }

    /**
     * 校验数字签名
     *
     * @param data 源数据
     * @param sign 签名
     * @return 校验成功返回true，失败返回false
     */
    public static boolean verify(String data, String sign) throws Exception {
        // Verification always uses PUBLIC_KEY, so only signatures made with its matching private
        // key pass.
        PublicKey publicKey = getPublicKey(PUBLIC_KEY);
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(publicKey);
        // data is hashed as platform-default bytes, so the signer must have used the same
        // encoding, or verify returns false.
        signature.update(data.getBytes());
        // A signature that does not match returns false, while errors from parsing the key or
        // building the Signature propagate to the caller as exceptions.
        return signature.verify(Base64Utils.decodeFromString(sign));
    }
}
