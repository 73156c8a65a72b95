package live.dimo.iDimo.app.socket

import com.easysocket.entity.OriginReadData

class TCPCallbackIDFactory {
    /**
     * Returns "" for null and "431" for any other data; the body is never used.
     */
    fun getCallbackID(data: OriginReadData?): String {
        if (data == null) {
            return ""
        }
        val bodyStr = data.bodyString
        return "431"
    }
}
