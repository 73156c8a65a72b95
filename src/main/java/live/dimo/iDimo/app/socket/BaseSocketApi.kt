/*
 * Defines the operations BaseSocket delegates to an implementation: connection lifecycle, callback
 * registration, game join or leave, login state, and message relay between the H5 page and the
 * server.
 */
package live.dimo.iDimo.app.socket

interface BaseSocketApi {

    fun addSocketCallBack(callBack: SocketCallback)

    fun destroyConnection()

    fun disconnect()

    fun h5ToAppToServer(requestData: String, callerId: String, callback: String)

    fun initSocket()

    fun isSocketConnect(): Boolean

    fun joinOrLeaveGame(isJoin: Boolean, gmCode: String)

    fun loginStatus(): Boolean

    fun removeSocketCallBack(callBack: SocketCallback)

    fun serverToH5Resp(msgId: String, resultData: String)

}
