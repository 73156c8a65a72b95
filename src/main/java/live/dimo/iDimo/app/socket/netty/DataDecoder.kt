package live.dimo.iDimo.app.socket.netty

import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageDecoder
import java.nio.charset.StandardCharsets

/**
 * Takes one whole frame from LengthFieldBasedFrameDecoder: int magic, short version, type byte,
 * index byte, optional byte, 10-byte id, body.
 */
class DataDecoder : MessageToMessageDecoder<ByteBuf>() {
    override fun decode(ctx: ChannelHandlerContext?, buf: ByteBuf?, out: MutableList<Any>?) {
        buf ?: return
        // Frame header magic; anything else closes the connection
        if (buf.readInt() != 17631767) {
            ctx?.close()
            return
        }
        val version: Short = buf.readShort()
        val type = buf.readByte()
        val index = buf.readByte()
        // One extra header byte follows unless index is 1.
        if (index.toInt() != 1) {
            buf.readByte()
        }
        val id = ByteArray(10)
        buf.readBytes(id)
        DataTcpBean().apply {
            msgType = type
            msgId = String(id, StandardCharsets.UTF_8)
            val headerLen = if (index.toInt() != 1) 19 else 18
            if (version > headerLen) {
                val dataLen = buf.readableBytes()
                // version counts the whole frame, header included, so the body is version minus
                // the header length (19, or 18 when index is 1); e.g. 25 with 19 gives a 6-byte body.
                val content = ByteArray(version - headerLen)
                buf.readBytes(content)
                bodyStr = String(content, StandardCharsets.UTF_8)
            }
            out?.add(this)
        }
    }
}
