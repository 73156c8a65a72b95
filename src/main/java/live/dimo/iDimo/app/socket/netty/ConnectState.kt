/*
 * Status codes passed to onClientStatusConnectChanged: error, closed and success.
 */
package live.dimo.iDimo.app.socket.netty

class ConnectState {
    companion object {
        const val CONNECT_ERROR = -1
        const val CONNECT_CLOSED = 0
        const val CONNECT_SUCCESS = 1
    }

}
