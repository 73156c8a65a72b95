/*
 * Gives EasySocket the callback id for incoming data: an empty string for null data, and the fixed
 * string "431" otherwise.
 */
package live.dimo.iDimo.app.socket

import com.easysocket.callback.CallbackIDFactory
import com.easysocket.entity.OriginReadData

class TCPCallbackIDFactory : CallbackIDFactory() {
    override fun getCallbackID(data: OriginReadData?): String {
        if (data == null) {
            return ""
        }
        val bodyStr = data.bodyString
        return "431"
    }
}
