/*
 * Wraps the library's default reconnection so that failures and disconnects reach its handling
 * only while enableConnect is true.
 */
package live.dimo.iDimo.app.socket

import com.easysocket.connection.reconnect.DefaultReConnection
import com.easysocket.entity.SocketAddress

class TCPDefaultReConnection: DefaultReConnection() {

    /**
     * Starts as true. Setting it to false makes both overrides below ignore events.
     */
    var enableConnect = true

    override fun onSocketConnFail(socketAddress: SocketAddress?, retry: Boolean) {
        if (enableConnect) {
            super.onSocketConnFail(socketAddress, retry)
        }
    }

    override fun onSocketDisconnect(socketAddress: SocketAddress?, manual: Boolean) {
        if (enableConnect) {
            super.onSocketDisconnect(socketAddress, manual)
        }
    }

}
