package live.dimo.iDimo.app.socket

/**
 * html与app层调用接口
 */
interface SocketCallback {

    /**
     * 获取游戏代码
     */
    fun getGameCode(): String

    /**
     * 获取h5传来的数据(发送给服务器的接口)
     */
    fun h5ToServerImpl(callback: String, callerId: String, response: String)

    /**加入游戏成功*/
    fun joinGameOk()

    /**是否登陆成功*/
    fun loginSocketStatus(loginStatus: Boolean)

    /**服务器发送给app的接口*/
    fun serverToH5Impl(msgId: String, requestData: String)

    /**连接状态变化*/
    fun socketConnectStatus(connect: Boolean)
}
