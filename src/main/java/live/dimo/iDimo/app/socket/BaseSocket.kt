/*
 * Provides one shared socket facade that forwards each call to a single BaseSocketApi
 * implementation. The implementation is chosen lazily on first use from the stored start setting
 * soc. A value of "1", or a missing setting, selects NettyManager; any other value selects
 * SocketManager. destroyConnection, and disconnect through it, always clears the singleton, even
 * when teardown throws. The next getInstance then builds a new facade that reads the setting and
 * chooses again.
 */
package live.dimo.iDimo.app.socket

import live.dimo.iDimo.app.socket.netty.NettyManager
import live.dimo.iDimo.app.utils.LitePalUtil

class BaseSocket {

    private val socketApi: BaseSocketApi by lazy {
        // For example, a stored soc of "2" gives SocketManager, while no start setting defaults to
        // "1" and gives NettyManager.
        val soc = LitePalUtil.getStartSetting()?.soc ?: "1"
        if ("1" == soc) NettyManager() else SocketManager()
    }

    companion object {
        @Volatile
        private var socket: BaseSocket? = null

        fun getInstance(): BaseSocket =
            socket ?: synchronized(this) {
                socket ?: BaseSocket().also { socket = it }
            }
    }

    fun addSocketCallBack(callBack: SocketCallback) {
        socketApi.addSocketCallBack(callBack)
    }

    fun destroyConnection() {
        try {
            socketApi.destroyConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so a failed teardown still releases the facade and its chosen
            // implementation.
            socket = null
        }
    }

    fun disconnect() {
        destroyConnection()
    }

    fun h5ToAppToServer(requestData: String, callerId: String, callback: String) {
        socketApi.h5ToAppToServer(requestData, callerId, callback)
    }

    fun initSocket() {
        socketApi.initSocket()
    }

    fun isSocketConnect(): Boolean = socketApi.isSocketConnect()

    fun joinOrLeaveGame(isJoin: Boolean, gmCode: String) {
        socketApi.joinOrLeaveGame(isJoin, gmCode)
    }

    fun loginStatus(): Boolean = socketApi.loginStatus()

    fun removeSocketCallBack(callBack: SocketCallback) {
        socketApi.removeSocketCallBack(callBack)
    }

    fun serverToH5Resp(msgId: String, resultData: String) {
        socketApi.serverToH5Resp(msgId, resultData)
    }
}
