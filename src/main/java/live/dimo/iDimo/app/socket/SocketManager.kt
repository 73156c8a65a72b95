/*
 * Keeps one TCP connection through the EasySocket library and carries messages between it and the
 * registered SocketCallback listeners. initSocket reads host, port and heartbeat settings from the
 * stored start setting, then builds the options. It reuses or creates a SuperConnection, connects,
 * and attaches socketListener. Once connected, the listener sends a login and starts the
 * heartbeat. It then sends each incoming packet to the callbacks according to the type byte in its
 * header. Requests sent with h5ToAppToServer are kept in requestMap until a type 85 reply with the
 * same id arrives. Every other method expects initSocket to have set up the connection first.
 */
package live.dimo.iDimo.app.socket

import com.easysocket.ConnectionHolder
import com.easysocket.EasySocket
import com.easysocket.config.EasySocketOptions
import com.easysocket.connection.connect.SuperConnection
import com.easysocket.connection.reconnect.DefaultReConnection
import com.easysocket.entity.OriginReadData
import com.easysocket.entity.SocketAddress
import com.easysocket.interfaces.conn.IConnectionManager
import com.easysocket.interfaces.conn.ISocketActionListener
import com.easysocket.exception.InitialExeption
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import json.JsonUtils
import strings.StringResUtils
import utils.ActivityUtils
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.LitePalUtil

class SocketManager: BaseSocketApi {

    /**
     * Stops initSocket from running twice. It is cleared by destroyConnection, and also when the
     * settings give no usable host and port.
     */
    private var initSocket = false
    /**
     * Each incoming message of a handled type goes to every entry in this list, in the order the
     * entries were added.
     */
    private val socketCallback: MutableList<SocketCallback> by lazy { mutableListOf() }

    /**
     * Pending requests from h5ToAppToServer, keyed by the callback id of the packet sent. Each
     * value holds the "callback" and "callerId" strings. An entry is removed only when a type 85
     * reply with that id arrives.
     */
    private val requestMap: ConcurrentHashMap<String,Map<String,String>> by lazy { ConcurrentHashMap() }

    private var loginStatus = false

    /**
     * initSocket adds this listener to the connection's dispatcher only if it is not already
     * there, and destroyConnection removes it.
     */
    private val socketListener = object : ISocketActionListener {
        override fun onSocketConnSuccess(socketAddress: SocketAddress) {
            try {
                // Login is sent before the heartbeat is set up. An exception from either is caught
                // here, so it does not reach the library's dispatch code.
                loginAuth()
                startHeartbeat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSocketConnFail(socketAddress: SocketAddress, retry: Boolean) {
        }

        override fun onSocketResponse(socketAddress: SocketAddress, originReadData: OriginReadData) {
            val resultData = SocketData.parseContent(originReadData.bodyString)
            // An empty parsed body disconnects the connection, but the header is still sent
            // through the type checks below with an empty resultData.
            if (resultData.isEmpty()){
                (EasySocket.getInstance().connection as SuperConnection?)?.disconnect(true)
            }
            // header byte 6 is the message type, bytes 9..18 the callback id
            val type = originReadData.headerData[6].toInt()
            // copyOfRange excludes its end index, so this reads bytes 9 through 18. That is ten
            // bytes, ending at the last byte of the 19-byte header that TCPMessageProtocol
            // declares.
            val callbackId = String(originReadData.headerData.copyOfRange(9,19),Charset.forName("UTF-8"))
            // loginStatus is set to true here and cleared when the socket disconnects.
            if (type == 81) {
                loginStatus = true
                socketCallback.forEach {
                    it.loginSocketStatus(loginStatus)
                }
            } else if (type == 82) {
                try {
                    (EasySocket.getInstance().getConnection() as SuperConnection?)?.heartManager?.let {
                        // Every type 82 message sets the heart manager's lostTimes back to -1. A
                        // missing connection or heart manager is skipped, and any exception is
                        // only printed.
                        it.lostTimes.set(-1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type == 83) {
                // If the body has a gmCode, only callbacks whose getGameCode equals it get
                // joinGameOk. With codes "A" and "B" registered and gmCode "A", only the first is
                // called. If the body has no gmCode, every callback is called.
                val gmCode = JsonUtils.parseObject(resultData)?.getString("gmCode")
                socketCallback.forEach {
                    if (it.getGameCode() == gmCode) {
                        it.joinGameOk()
                    } else if (gmCode == null) {
                        it.joinGameOk()
                    }
                }
            } else if (type == 84) {
                // nothing to do for this message type
            } else if (type == 85) {
                // Removing the entry means each request is answered at most once. A repeated or
                // unknown id finds null and calls nothing, and a missing key in the stored map is
                // passed on as "".
                val request = requestMap.remove(callbackId)
                request?.let {
                    socketCallback.forEach {
                        val callback = request["callback"] ?: ""
                        val callerId = request["callerId"] ?: ""
                        it.h5ToServerImpl(callback,callerId,resultData)
                    }
                }
            } else if (type == 48) {
                socketCallback.forEach {
                    // The header's callback id goes to the callbacks unchanged, so a reply can be
                    // sent back through serverToH5Resp with the same id as msgId.
                    it.serverToH5Impl(callbackId,resultData)
                }
            }
        }

        override fun onSocketDisconnect(socketAddress: SocketAddress, manual: Boolean) {
            // Clears only the login flag. initSocket stays true, so calling initSocket again does
            // nothing until destroyConnection runs.
            loginStatus = false
            socketCallback.forEach {
                it.socketConnectStatus(false)
            }
        }
    }

    override fun isSocketConnect(): Boolean {
        try {
            // With no connection, the cast to a non-null SuperConnection throws, and the catch
            // below returns false. The method returns true only when the status equals 2.
            val status = (EasySocket.getInstance().getConnection() as SuperConnection).connectionStatus.get()
            return status == 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun destroyConnection() {
        // The flag is cleared before anything that can throw, so a later initSocket can still
        // start over.
        initSocket = false
        try {
            val client = EasySocket.getInstance()
            var reConnection = client.options?.reconnectionManager as? DefaultReConnection
            // Only works when the options hold a DefaultReConnection, which initSocket always
            // installs.
            reConnection?.stopConnect = true
            client.connection?.let { connection ->
                (((connection as SuperConnection).actionDispatcher.listeners) as ArrayList<ISocketActionListener>).remove(socketListener)
                (client.getConnection() as SuperConnection).heartManager.apply {
                    this.heartbeatData = null
                    this.active = true
                    this.startHeartbeat()
                }
                connection.heartManager?.apply {
                    this.active = false
                    this.stopHeartbeat()
                }
            }
            client.destroyConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun disconnect() {
        destroyConnection()
    }

    override fun initSocket() {
        // The flag is set before the address check and cleared again when this call only requests
        // settings.
        if (initSocket) return
        // The flag is set before the settings are parsed, so a call made meanwhile returns at
        // once.
        initSocket = true
        val setting = LitePalUtil.getStartSetting()
        var rl: String? = null
        var prt: Int = 0
        // Heartbeat interval in seconds. It is replaced only by a positive parsed value and later
        // becomes heartbeatFreq in milliseconds, so the default 150 gives 150000.
        var rfT: Int = 150
        var delta = 0
        setting?.let {
            val jsonObj = JsonUtils.parseObject(it.gmInf)
            rl = jsonObj.getString("rl")
            prt = jsonObj.getIntValue("prt")
            val rf = StringResUtils.parseInt(jsonObj.getString("rfT"))
            rfT = if (rf > 0) rf else rfT
            // A zero or negative delta is stored as 0.
            delta = jsonObj.getIntValue("delta", 0).let { value -> if (value > 0) value else 0 }
        }

        // Needs a non-empty host and a non-zero port. Otherwise the code skips to the settings
        // request at the end of this method.
        if (rl?.isNotEmpty() == true && prt != 0) {
            val socketConfig = EasySocketOptions()
            socketConfig.socketAddress = null
            socketConfig.heartbeatFreq = 5_000
            socketConfig.messageProtocol = null
            socketConfig.reconnectDelaySeconds = 5
            socketConfig.connectTimeout = 5_000
            socketConfig.maxWriteBytes = 100
            socketConfig.maxReadBytes = 50
            socketConfig.messageByteOrder = ByteOrder.BIG_ENDIAN
            socketConfig.maxHeartbeatLoseTimes = 5
            socketConfig.reconnectionManager = DefaultReConnection()
            socketConfig.callbackIDFactory = null
            socketConfig.charsetName = "UTF-8"
            socketConfig.socketAddress = SocketAddress(rl, prt)
            // These later assignments replace the defaults set above, so maxHeartbeatLoseTimes ends at
            // 20 and heartbeatFreq at rfT * 1000.
            socketConfig.maxHeartbeatLoseTimes = 20
            socketConfig.messageProtocol = TCPMessageProtocol()
            socketConfig.callbackIDFactory = TCPCallbackIDFactory()
            // Example: an rfT of 30 gives a heartbeat every 30000 ms. The 1000L keeps the product
            // a Long.
            socketConfig.heartbeatFreq = rfT * 1000L
            socketConfig.delta = delta
            socketConfig.reconnectionManager = DefaultReConnection()
            val client = EasySocket.getInstance().also {
                it.debug = false
            }
            val context = RoomApplication.context
            client.options = socketConfig
            client.context = context
            val address = socketConfig.socketAddress
                ?: throw InitialExeption("\u8bf7\u5728\u521d\u59cb\u5316\u7684\u65f6\u5019\u8bbe\u7f6eSocketAddress")
            // A connection already stored in ConnectionHolder under this address key is reused and
            // given the new options. A new SuperConnection is created only if none exists.
            if (client.connection == null) {
                val holder = ConnectionHolder.getInstance()
                val key = ConnectionHolder.createKey(address)
                var connection = holder.connectionMap.get(key) as IConnectionManager?
                if (connection != null) {
                    (connection as SuperConnection).setOptions(socketConfig)
                } else {
                    // The address is rebuilt from the key text. The part after ":" must parse as
                    // an Int, or toInt throws.
                    val parts = key.split(":")
                    val newAddress = SocketAddress(parts[0], parts[1].toInt())
                    val newConnection = SuperConnection(newAddress)
                    newConnection.setOptions(socketConfig)
                    // When the new connection is destroyed, it removes itself from the holder, so
                    // the next initSocket creates a fresh one.
                    newConnection.onDestroyed = Runnable { holder.removeConnection(newAddress) }
                    // The map is written while holding its own lock, which covers any other code
                    // that locks on the same map.
                    synchronized(holder.connectionMap) {
                        holder.connectionMap.put(ConnectionHolder.createKey(newAddress), newConnection)
                        connection = newConnection
                    }
                }
                client.connection = connection
            }
            (client.connection as SuperConnection).connect()
            val listeners = (client.getConnection() as SuperConnection).actionDispatcher.listeners as ArrayList<ISocketActionListener>
            // Without this check, a second registration would deliver every event twice.
            if (!listeners.contains(socketListener)) {
                listeners.add(socketListener)
            }
            return
        }
        initSocket = false
        // No host or port was available, so the flag is cleared to let a later call retry, and
        // start settings are requested from ConfigService.
        ConfigService.getInstance().getStartSetting(0L, true, null)
    }

    override fun h5ToAppToServer(
        requestData: String,
        callerId: String,
        callback: String
    ) {
        // Type 5 request. The callback id is generated by the sender itself.
        val request = TCPSuperCallbackSender(5,requestData)
        // The map entry is stored before upMessage so that a fast reply always finds it.
        requestMap[request.callbackId] = hashMapOf(
            "callback" to callback,
            "callerId" to callerId
        )
        EasySocket.getInstance()?.upMessage(request)
    }

    override fun loginStatus(): Boolean {
        return loginStatus
    }

    override fun addSocketCallBack(callBack: SocketCallback) {
        socketCallback.add(callBack)
    }

    override fun removeSocketCallBack(callBack: SocketCallback) {
        socketCallback.remove(callBack)
    }

    override fun serverToH5Resp(msgId: String, resultData: String) {
        // Sends type -128 and passes msgId, so the packet carries that id instead of a random one.
        val resp = TCPSuperCallbackSender(-128,resultData,msgId)
        EasySocket.getInstance()?.upMessage(resp)
    }

    override fun joinOrLeaveGame(isJoin: Boolean,gmCode: String) {
        val code = JsonUtils.toJSONString(hashMapOf<String, String>().apply {
            // The room code is 0 when the user is not in a room or when the room info is null.
            val rCode = if (UserDataCenter.onRoom) ChatRoomCenter.instance.joinRoomInfoValue?.roomCode ?: 0 else 0
            this["roomCode"] = "$rCode"
            this["gmCode"] = gmCode
        })
        // Type 3 joins a game and type 4 leaves one. Both bodies carry roomCode and gmCode.
        val request = TCPSuperCallbackSender(if (isJoin) 3 else 4,code)
        EasySocket.getInstance()?.upMessage(request)
        if (!isJoin) {
            if (socketCallback.isEmpty()) {
            }
        }
    }

    fun loginAuth(){
        val login: MutableMap<String, String> = mutableMapOf<String, String>().also {
            // A missing token is sent as an empty string, and a missing language falls back to
            // "ar".
            it["accessToken"] = UserDataCenter.appUserInfo?.accessToken ?: ""
            it["locale"] = ApiRequestHelper.language ?: "ar"
        }
        val loginCode = JsonUtils.toJSONString(login)
        EasySocket.getInstance()?.upMessage(TCPSuperCallbackSender(1,loginCode))
    }

    fun startHeartbeat(){
        val body = mutableMapOf<String,String>().also {
            // Outside a room the body is an empty JSON object.
            if (UserDataCenter.onRoom) {
                val rCode = ChatRoomCenter.instance.joinRoomInfoValue?.roomCode ?: 0
                it["roomCode"] = "$rCode"
            }
        }
        val heart = SocketData.encryptContent(JsonUtils.toJSONString(body))
        // The heartbeat packet is built once, with type 2, a fixed random id and the current room
        // code. Calling this method again rebuilds it, for example after the room changes.
        val heartData = SocketData.packData(2,ActivityUtils.randomId(10)!!,heart)
        (EasySocket.getInstance().getConnection() as SuperConnection).heartManager.apply {
            // The running heartbeat is stopped before its data is replaced, and then it is
            // restarted with the new packet.
            this.active = false
            this.stopHeartbeat()
        }
        (EasySocket.getInstance().getConnection() as SuperConnection).heartManager.apply {
            this.heartbeatData = heartData
            this.active = true
            this.startHeartbeat()
        }
    }

}
