/*
 * Keeps one TCP connection to the game server and turns its events into calls on registered
 * SocketCallback objects. initSocket reads the host, port and timings from stored start settings
 * and builds the client. The client reports its state and messages to SocketListener, which logs
 * in after a connect and sets loginStatus when the login reply arrives. Outgoing requests from H5
 * are held in requestMap under their callback id until the matching reply is routed back. Most
 * work that comes from the socket is posted to MainActivity's handler; when no MainActivity
 * exists, that work is skipped.
 */
package live.dimo.iDimo.app.socket.netty

import android.app.Activity
import android.os.Handler
import app.netty.SocketStartTask
import com.alibaba.fastjson2.JSONObject
import io.netty.channel.Channel
import java.util.concurrent.ConcurrentHashMap
import json.JsonUtils
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.socket.BaseSocketApi
import live.dimo.iDimo.app.socket.SocketCallback
import live.dimo.iDimo.app.socket.SocketData
import live.dimo.iDimo.app.socket.TCPSuperCallbackSender
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.ui.main.MainActivity
import stack.ActivityStack
import strings.StringResUtils
import utils.ActivityUtils

class NettyManager : BaseSocketApi {

    /**
     * Pending H5 requests, keyed by the sender's callbackId. Each value holds the "callback" and
     * "callerId" given to h5ToAppToServer. An entry is removed when a type 85 reply with the same
     * msgId arrives, or when the connection is destroyed.
     */
    private val requestMap by lazy { ConcurrentHashMap<String, Map<String, String>>() }
    /**
     * A plain list that callbacks are added to and removed from. The notify and dispatch helpers
     * loop over it, mostly from tasks posted to the handler.
     */
    private val socketCallback by lazy { ArrayList<SocketCallback>() }
    private var nettyTcpClient: DataTcpClient? = null
    /**
     * Set to false when the connection drops and to true when the login reply (type 81) arrives. A
     * new connection alone does not set it.
     */
    var loginStatus = false
    private val socketListener = SocketListener(this)

    class SocketListener(private val outer: NettyManager) : ClientListener<DataTcpBean> {

        // Status 0 clears loginStatus and posts a SocketStartTask. Status 1 logs in on the new
        // channel, 500 ms later through the handler. Without a handler, status 1 logs in at once
        // on the calling thread, and status 0 posts nothing.
        override fun onClientStatusConnectChanged(channel: Channel?, statusCode: Int, clientId: Int) {
            when (statusCode) {
                // connection lost
                0 -> {
                    outer.loginStatus = false
                    outer.getHandler()?.post(SocketStartTask(outer, 1))
                }
                // connected: authenticate, delayed when the main handler is available
                1 -> {
                    val handler = outer.getHandler()
                    if (handler == null) {
                        outer.loginAuth(channel)
                    } else {
                        handler.postDelayed({ authenticateOnConnect(outer, channel) }, 500)
                    }
                }
            }
        }

        override fun onMessageResponseClient(msg: DataTcpBean, clientId: Int) {
            // A missing type falls back to 0. No branch matches 0, so such a message is ignored.
            val msgCode: Byte = msg.msgType ?: 0
            val msgId = msg.msgId ?: ""
            val header = msg.bodyStr ?: ""
            val body = SocketData.parseContent(header)
            when (msgCode) {
                // login acknowledged
                81.toByte() -> {
                    outer.loginStatus = true
                    outer.getHandler()?.post(SocketStartTask(outer, 0))
                }

                // game joined
                83.toByte() -> {
                    val joinGameCode: String? = JsonUtils.parseObject(body)?.getString("gmCode")
                    outer.getHandler()?.post { notifyGameJoined(outer, joinGameCode) }
                }

                // response to a request sent from H5
                85.toByte() -> {
                    // remove() makes each reply consume its request, so a repeated msgId finds no
                    // entry and is dropped.
                    val map = outer.requestMap.remove(msgId)
                    if (map != null) {
                        outer.getHandler()?.post { dispatchH5ToServer(outer, map, body) }
                    }
                }

                // server message forwarded to H5
                0x30.toByte() -> {
                    outer.getHandler()?.post { dispatchServerToH5(outer, msgId, body) }
                }
            }
        }

        companion object {
            private fun authenticateOnConnect(manager: NettyManager, channel: Channel?) {
                manager.loginAuth(channel)
            }

            @JvmStatic
            fun notifyDisconnected(manager: NettyManager) {
                manager.socketCallback.forEach {
                    it.socketConnectStatus(false)
                }
            }

            @JvmStatic
            fun notifyLoginStatus(manager: NettyManager) {
                manager.socketCallback.forEach {
                    it.loginSocketStatus(manager.loginStatus)
                }
            }

            /**
             * A null game code notifies every callback. Otherwise only callbacks whose
             * getGameCode() equals it are notified. For example, with callbacks for "A" and "B", a
             * reply with gmCode "A" reaches only the first one.
             */
            private fun notifyGameJoined(manager: NettyManager, gameCode: String?) {
                manager.socketCallback.forEach {
                    if (it.getGameCode() == gameCode) {
                        it.joinGameOk()
                    } else if (gameCode == null) {
                        it.joinGameOk()
                    }
                }
            }

            private fun dispatchServerToH5(manager: NettyManager, msgId: String, resultData: String) {
                manager.socketCallback.forEach {
                    it.serverToH5Impl(msgId, resultData)
                }
            }

            private fun dispatchH5ToServer(manager: NettyManager, map: Map<String, String>, body: String) {
                manager.socketCallback.forEach {
                    // If a key is missing from the stored request, an empty string is passed in
                    // its place.
                    it.h5ToServerImpl(map["callback"] ?: "", map["callerId"] ?: "", body)
                }
            }
        }
    }

    override fun initSocket() {
        // Once a client exists, later calls do nothing until destroyConnection sets it back to
        // null.
        if (nettyTcpClient != null) return

        val startSetting = LitePalUtil.getStartSetting()

        var ip: String? = null
        var port: Int = 0
        var heartbeatInterval = 150
        var reconnectDelay = 0L

        if (startSetting != null) {
            val extraData: JSONObject = JsonUtils.parseObject(startSetting.gmInf)

            ip = extraData.getString("rl")
            port = extraData.getIntValue("prt")

            val configHeartbeat = extraData.getString("rfT")
            val configValue = StringResUtils.parseInt(configHeartbeat)
            // The interval stays at 150 unless "rfT" parses to a positive number. For example,
            // "30" gives 30, while "0" or text that does not parse keeps 150.
            if (configValue > 0) heartbeatInterval = configValue

            val configReconnect = extraData.getIntValue("delta", 0)
            if (configReconnect > 0) reconnectDelay = configReconnect.toLong()
        }

        // With no usable address, start settings are requested from ConfigService and no client is
        // built. A later call can then try again.
        if (ip.isNullOrEmpty() || port == 0) {
            ConfigService.getInstance().getStartSetting(0L, true, null)
            return
        }

        // The reconnect limit is set to Int.MAX_VALUE. Each heartbeat's bytes come from
        // getHeartbeat through a function reference.
        nettyTcpClient = DataTcpClient.Builder().setHost(ip).setTcpPort(port).setClientId(0)
            .setMaxReconnectTimes(Int.MAX_VALUE).setHeartBeatInterval(heartbeatInterval.toLong())
            .setHeartBeatData(::getHeartbeat).setReconnectDelay(reconnectDelay)
            .build()

        nettyTcpClient?.listener = socketListener
        nettyTcpClient?.connect()
    }

    override fun destroyConnection() {
        try {
            nettyTcpClient?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            requestMap.clear()
            socketCallback.clear()
            nettyTcpClient = null
        }
    }

    override fun addSocketCallBack(callBack: SocketCallback) {
        socketCallback.add(callBack)
    }

    override fun removeSocketCallBack(callBack: SocketCallback) {
        socketCallback.remove(callBack)
    }

    override fun loginStatus(): Boolean {
        return loginStatus
    }

    override fun isSocketConnect(): Boolean {
        return nettyTcpClient?.connectionStatus() ?: false
    }

    override fun joinOrLeaveGame(isJoin: Boolean, gmCode: String) {
        // The room code is "0" when the user is not in a room, or when the room info is null (the
        // code then becomes 0).
        val roomCode = if (UserDataCenter.onRoom) {
            (ChatRoomCenter.instance.joinRoomInfoValue?.roomCode ?: 0).toString()
        } else {
            "0"
        }

        val map = HashMap<String, String>()
        map["roomCode"] = roomCode
        map["gmCode"] = gmCode
        // The message type is 3 to join and 4 to leave.
        val type = if (isJoin) 3 else 4

        val sender = TCPSuperCallbackSender(type.toByte(), JsonUtils.toJsonString(map))
        nettyTcpClient?.sendMsgToServer(sender)
    }

    override fun h5ToAppToServer(requestData: String, callerId: String, callback: String) {
        val map = hashMapOf("callback" to callback, "callerId" to callerId)
        val sender = TCPSuperCallbackSender(5, requestData)
        // The request is stored before it is sent, so an early reply can still find its entry.
        requestMap[sender.callbackId] = map
        nettyTcpClient?.sendMsgToServer(sender)
    }

    override fun serverToH5Resp(msgId: String, resultData: String) {
        val sender = TCPSuperCallbackSender((-128).toByte(), resultData, msgId)
        nettyTcpClient?.sendMsgToServer(sender)
    }

    private fun getHeartbeat(): ByteArray {
        val map = LinkedHashMap<String, String>()
        // Outside a room the map stays empty, so the heartbeat carries an empty JSON object.
        if (UserDataCenter.onRoom) {
            map["roomCode"] = (ChatRoomCenter.instance.joinRoomInfoValue?.roomCode ?: 0).toString()
        }

        val content = JsonUtils.toJsonString(map)
        val body = SocketData.encryptContent(content)
        // A random 10-character id is packed with the encrypted body under message type 2.
        val uuid = ActivityUtils.randomString(10)!!
        return SocketData.packData(2, uuid, body)
    }

    private fun loginAuth(channel: Channel?) {
        val map = LinkedHashMap<String, String>()
        map["accessToken"] = UserDataCenter.getAppUserInfo()?.accessToken ?: ""
        map["locale"] = ApiRequestHelper.getLanguage() ?: "ar"

        val sender = TCPSuperCallbackSender(1, JsonUtils.toJsonString(map))
        // The login is sent on the channel given by the connect event. The token becomes empty
        // when there is no user info, and the locale falls back to "ar".
        nettyTcpClient?.sendMsgToServer(sender, channel)
    }

    private fun getHandler(): Handler? {
        // Returns the handler of the first MainActivity in the activity stack, or null when the
        // stack holds none.
        val activity: List<Activity> = ActivityStack.getInstance().getActivities()
        for (item in activity) {
            if (item is MainActivity) {
                return item.getHandler()
            }
        }
        return null
    }

    override fun disconnect() {
        // Does the same as destroyConnection, so callbacks and pending requests are cleared as
        // well.
        destroyConnection()
    }
}
