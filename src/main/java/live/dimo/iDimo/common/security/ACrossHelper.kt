/*
 * Encrypts a string payload for sending. Each call makes a new AES key, encrypts the payload with
 * AES/CBC and encodes it in Base64. The AES key itself is wrapped by RSAUtil, so the key and the
 * data travel together in one map.
 */
package live.dimo.iDimo.common.security

import java.nio.charset.StandardCharsets
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import live.dimo.iDimo.common.security.base64.BASE64Encoder

/**
 * 数据加密
 */
object ACrossHelper {

    // AES 向量
    private const val IV_PARAMETER = "one16BytesString"

    /**
     * 获取AES随机码
     */
    private val aES128Key: String
        get() = "miao" + randomString(12)

    /**
     * 加密字段
     */
    fun crossData(data: String?): Map<String, String> {
        // LinkedHashMap keeps the entries in insertion order, with key first and data second.
        val map = LinkedHashMap<String, String>()
        // The key is read once into a local because each access of the getter returns a new random
        // key, and the same value must be both wrapped and used by the cipher. It is 4 fixed
        // characters plus 12 random ones, 16 bytes in all, which makes it an AES-128 key.
        val aesPasswd = aES128Key
        map["key"] = RSAUtil.encryptContent(aesPasswd)
        // Null or empty input gets an empty data entry, while the key entry is still produced.
        if (data != null && !data.isEmpty()) {
            try {
                val encrypt = data.toByteArray(charset = StandardCharsets.UTF_8)
                val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                val aesKeySpec = SecretKeySpec(aesPasswd.toByteArray(), "AES");
                cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec, IvParameterSpec(IV_PARAMETER.toByteArray()));
                val encrypted = cipher.doFinal(encrypt);
                map["data"] = BASE64Encoder().encode(encrypted);
            } catch (e: Exception) {
                // When the cipher fails, the map holds only the key entry and no data entry.
                e.printStackTrace()
            }
        } else {
            map["data"] = "";
        }
        return map
    }

    fun randomString(length: Int): String {
        val b = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // nextInt(62) gives an index from 0 to 61, which covers every character of the
            // 62-character alphabet above.
            val number = random.nextInt(62)
            sb.append(b[number])
        }
        return sb.toString()
    }
}
