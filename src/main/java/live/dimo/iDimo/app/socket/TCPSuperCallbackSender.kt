/*
 * An outgoing message with a type byte. pack encrypts the text with SocketData, then frames it
 * with the type and an id: msgId when given, otherwise a random ten-character callback id.
 */
package live.dimo.iDimo.app.socket

import com.easysocket.entity.basemsg.SuperCallbackSender
import utils.ActivityUtils

class TCPSuperCallbackSender(val type: Byte,data: String, msgId: String ?= null) : SuperCallbackSender()

{
    override fun generateCallbackId() {
        this.callbackId = this.msgId ?: ActivityUtils.randomId(10)
    }

    private val msgId = msgId

    val data = data

    override fun pack(): ByteArray {
        val body = SocketData.encryptContent(this.data)
        return SocketData.packData(type, (msgId ?: callbackId)!!, body)
    }

}
