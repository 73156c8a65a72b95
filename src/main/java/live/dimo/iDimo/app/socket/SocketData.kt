/*
 * Defines how socket messages are framed in binary and the helpers that build and read their
 * content. Type lists the command codes, with each response code paired with its request. packData
 * writes a big-endian header, then a body that encryptContent prepares. The header holds the frame
 * marker, total length, command, version byte, dn byte and a 10-byte msgId. parseContent reads a
 * signed JSON reply and returns its Base64-decoded data only when the RSA signature verifies.
 * Failures are reported to Crashlytics outside debug builds.
 */
package live.dimo.iDimo.app.socket

import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.ActivityUtils
import json.JsonUtils
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.security.ACrossHelper
import live.dimo.iDimo.common.security.RSAUtil
import live.dimo.iDimo.common.security.base64.Base64Utils
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

object SocketData {

    object Type {
        const val HEART_BEAT: Byte = 0x02
        const val HEART_BEAT_RESP: Byte = 0x52
        const val LOGIN_AUTH: Byte = 0x01
        const val LOGIN_AUTH_RESP: Byte = 0x51
        const val OPEN_GAME: Byte = 0x03
        const val OPEN_GAME_RESP: Byte = 0x53
        const val CLOSE_GAME: Byte = 0x04
        const val CLOSE_GAME_RESP: Byte = 0x54
        const val H5_TO_SERVER: Byte = 0x05
        const val H5_TO_SERVER_RESP: Byte = 0x55
        const val SERVER_TO_H5: Byte = 0x30
        const val SERVER_TO_H5_RESP: Byte = 0x80.toByte()
    }

    // 包头4位 控制长度2位 命令码1位 版本1位 序号1位 消息id10位

    const val FRAME_HEADER: Int = 0x10D0A17  //帧头 4位

    /**
     * The header adds up to 19 bytes: a 4-byte frame marker, 2-byte length, then command, version
     * and sequence bytes, and a 10-byte msgId.
     */
    const val HEADER_LENGTH = 4 + 2 + 1 + 1 + 1 + 10 //消息包头长度

    const val MSG_ID_LENGTH: Int = 10 //msgID长度

    const val CALLER_ID = "callerId"

    const val CALLBACK = "callback"

    /**
     * 加密消息
     */
    fun encryptContent(data: String): ByteArray {
        val json = ACrossHelper.crossData(data)
        return JsonUtils.toJSONBytes(json)
    }

    /**
     * 加头返回byte数组
     */
    fun packData(type: Byte, msgId: String, body: ByteArray): ByteArray {
        // With a 100-byte body, the buffer holds 119 bytes and 119 is written as the length short.
        // The msgId must encode to exactly MSG_ID_LENGTH bytes for the body to start right after
        // the header.
        val buffer =
            ByteBuffer.allocate(HEADER_LENGTH + body.size)
                .order(ByteOrder.BIG_ENDIAN)
        //帧头
        buffer.putInt(FRAME_HEADER)
        //包裹长度
        buffer.putShort((HEADER_LENGTH + body.size).toShort())
        //命令码
        buffer.put(type)
        // The version byte is always 0x02.
        buffer.put(0x02.toByte())
        // A missing dn writes 0. toByte keeps only the low 8 bits, so a dn of 300 would be sent as
        // 44.
        buffer.put((UserDataCenter.dn ?: 0).toByte())
        //消息ID
        buffer.put(msgId.toByteArray())
        //包体消息
        buffer.put(body)
        // The whole backing array is returned, which is exactly the header plus body when the
        // msgId fills its 10 bytes.
        return buffer.array()
    }

    /**
     * 解析数据
     */
    fun parseContent(data: String): String {
        try {
            // Malformed JSON throws here and lands in the catch, which reports the raw data
            // together with the exception message.
            val jsonObject = JSONObject(data)
            val sign = jsonObject.optString("sign")
            val content = jsonObject.optString("data")
            // Only signed, verified content is decoded. A failed check is reported with a "_v:"
            // tag, while exceptions use "_e:".
            if (RSAUtil.verify(content, sign)) {
                return String(Base64Utils.decodeFromString(content), Charset.defaultCharset())
            } else if (!ActivityUtils.isDebug()) {
                val soc = LitePalUtil.getStartSetting()?.soc ?: "1"
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("soc_parse_${soc}_v:${data}"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!ActivityUtils.isDebug()) {
                val soc = LitePalUtil.getStartSetting()?.soc ?: "1"
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("soc_parse_${soc}_e:${data},${e.message}"))
            }
        }
        // Both failure paths fall through to here, so callers receive an empty string rather than
        // an exception.
        return ""
    }
}
