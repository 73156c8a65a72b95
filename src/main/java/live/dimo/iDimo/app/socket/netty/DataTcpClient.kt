/*
 * Keeps one TCP connection to host:port, reconnecting after every close or failed attempt until
 * disconnect() or the retry budget stops it. Each attempt in connectServer builds a new event loop
 * group and pipeline and blocks its thread until the channel closes. Its finally block then
 * reports CONNECT_CLOSED, shuts the group down and calls reconnect, which waits a randomized delay
 * and starts the next attempt on a new thread. connectStatus, isConnecting and reconnectNum are
 * shared by these threads and onConnectFinished, while isNeedReconnect is the stop flag that
 * disconnect() clears.
 */
package live.dimo.iDimo.app.socket.netty

import android.os.SystemClock
import app.netty.FutureCompleteListener
import io.netty.util.concurrent.Future
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.random.Random
import live.dimo.iDimo.app.socket.TCPSuperCallbackSender

/**
 * connect() starts a thread that blocks in connectServer until the channel closes, then retries on
 * a new thread.
 */
class DataTcpClient(private val host: String, private val port: Int, private val clientId: Int) {
    private val tag by lazy { createLazyValue(this) }
    /**
     * Assigned only after a connect succeeds, so after a failed attempt it still holds the
     * previous attempt's future, or null before any success.
     */
    private var channelFuture: ChannelFuture? = null
    private var group: NioEventLoopGroup? = null
    /**
     * Written only in connectServer's finally block (false) and in onConnectFinished; it gates
     * connectServer, reconnect and the deprecated senders.
     */
    private var connectStatus = false
    private var isConnecting = false

    //    所有网络状态监听回调
    var listener: ClientListener<DataTcpBean>? = null

    private var channelHandlerAdapter: DataClientHandler? = null

    //    最大可重连次数，默认不限制
    private var maxConnectTimes: Int = Int.MAX_VALUE

    //  心跳间隔时间(单位：秒) 默认10秒
    private var heartBeatInterval = 10L

    //    主动断掉网络后为false，不再自动重连
    private var isNeedReconnect = AtomicBoolean(true)

    //  初始化剩余重连次数
    private var reconnectNum: Int = maxConnectTimes

    // 重连间隔时间
    private var reconnectIntervalTime = 0L

    //  心跳请求数据
    private var heartBeatData: Any? = null

    /**
     * 网络连接
     */
    private fun connectServer() {
        // A thread entering while another attempt holds the lock waits for that attempt, including
        // its reconnect delay, to end.
        synchronized(this@DataTcpClient) {
            if (connectStatus || !isNeedReconnect.get()) {
                return
            }
            var channelFuture: ChannelFuture? = null
            isConnecting = true
            group = NioEventLoopGroup()
            // SO_LINGER 5 lets close wait up to 5 seconds to send queued data, and TCP_NODELAY
            // sends small frames such as heartbeats at once.
            val bootstrap: Bootstrap =
                Bootstrap().group(group)
                    .channel(NioSocketChannel::class.java)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_LINGER, 5)
                    .handler(createChannelHandler())
            try {
                // sync() rethrows a failed connect, so an unreachable host skips straight to the
                // catch and finally blocks.
                channelFuture =
                    bootstrap.connect(host, port)
                        .addListener(FutureCompleteListener(this, 1)).sync()

                this.channelFuture = channelFuture
                // Holds this thread until the channel closes, whether the server, exceptionCaught
                // or disconnect() closes it.
                channelFuture?.channel()?.closeFuture()?.sync()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs after failure or close alike, so CONNECT_CLOSED is reported even if never
                // connected. Each retry then runs on a new thread once this call returns.
                connectStatus = false
                listener?.onClientStatusConnectChanged(this.channelFuture?.channel(), ConnectState.CONNECT_CLOSED, clientId)
                this.channelFuture?.channel()?.let {
                    if (it.isOpen) {
                        it.close()
                    }
                }
                group?.shutdownGracefully()
                reconnect()
            }
            return
        }

    }

    private fun createChannelHandler(): ChannelHandler =
        object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                ch.pipeline().let {
                    if (this@DataTcpClient.heartBeatData != null) {
                        // Only writer idleness is watched: after heartBeatInterval seconds without
                        // a write, DataClientHandler sends the heartbeat.
                        it.addLast("ping", IdleStateHandler(0, heartBeatInterval, 0, TimeUnit.SECONDS))
                    }
                    // The 2-byte length after the leading 4-byte int counts the whole frame, hence
                    // the -6 adjustment, so a value of 25 yields a 25-byte frame; frames over
                    // 0x7FFF bytes fail at once.
                    it.addLast(LengthFieldBasedFrameDecoder(ByteOrder.BIG_ENDIAN, 0x7FFF, Int.SIZE_BYTES, Short.SIZE_BYTES, -(Int.SIZE_BYTES * 1 + Short.SIZE_BYTES), 0, true))
                    it.addLast(ByteArrayEncoder())
                    it.addLast(DataDecoder())
                    channelHandlerAdapter?.releaseData()
                    // The handler copies listener and heartBeatData as they are now, so a listener
                    // set later reaches only channels created afterwards.
                    channelHandlerAdapter = DataClientHandler(listener, heartBeatData, clientId).also { handler ->
                        it.addLast(handler)
                    }
                }
            }
        }


    /**
     * 重连机制(有条件、延时)
     */
    private fun reconnect() {
        //主动断掉网络后，不再重连
        if (!isNeedReconnect.get()) {
            return
        }
        //重连次数大于0开始重连
        if (reconnectNum > 0 && !connectStatus) {
            //每重连一次，剩余重连次数-1
            reconnectNum--
            val nextLong: Long = if (reconnectIntervalTime > 0) {
                // The delay is in milliseconds: with a delay of 3000 this gives 5000–7999, and
                // with none the next line gives 2500–7499.
                5000 + Random.nextLong(0, reconnectIntervalTime)
            } else {
                (5000 * (Math.random() + 0.5)).toLong()
            }
            var tnl = nextLong
            // Sleeps in 500 ms slices so that disconnect() ends the wait within about 500 ms; a
            // delay of 1200 sleeps 500, 500, then 200.
            while (tnl > 0 && isNeedReconnect.get()) {
                SystemClock.sleep(min(500, tnl))
                tnl -= 500
            }
            //重连之前，再次核对条件
            if (isNeedReconnect.get() && reconnectNum > 0 && !connectStatus) {
                // Started on a new thread so this one can leave connectServer and release its
                // lock, which the new attempt needs.
                Thread({ connectServer() }, "Netty-Client").start()
            }

        }
    }

    /**
     * 开始连接TCP
     */
    fun connect() {
        if (isConnecting) {
            return
        }
        //设置需要重新连接
        isNeedReconnect.set(true)
        object : Thread("Netty-Client") {
            override fun run() {
                super.run()
                // reconnectNum was initialized before build() copied maxConnectTimes, so the
                // Builder's limit first applies here.
                reconnectNum = maxConnectTimes
                connectServer()
            }
        }.start()
    }

    /**
     * 是否已经连接TCP
     */
    fun connectionStatus() = connectStatus

    /**
     * 断开TCP连接
     */
    fun disconnect() {
        // Cleared first so the finally block woken by this close skips reconnect, and any delay
        // loop in reconnect stops.
        isNeedReconnect.set(false)
        channelFuture?.channel()?.close()
        channelFuture?.cancel(true)
        group?.shutdownGracefully()
        channelHandlerAdapter?.releaseData()
        channelHandlerAdapter = null
        this.listener = null
    }


    /**
     * Falls back to currentChannel, such as the one given to onClientStatusConnectChanged, when
     * the client's own channel is missing or closed; if currentChannel is null too, nothing is
     * sent.
     */
    fun sendMsgToServer(msg: TCPSuperCallbackSender, currentChannel: Channel? = null) {
        val channel = channelFuture?.channel()
        if (channel?.isOpen == true) {
            channel.writeAndFlush(msg.pack())
        } else {
            currentChannel?.writeAndFlush(msg.pack())
        }
    }

    //  发送数据给服务端
    @Deprecated("可使用TCPSuperCallbackSender发送数据")
    private fun sendMsgToServer(data: String, listener: ((Boolean) -> Unit)?): Boolean {
        channelFuture?.let {
            val channel = it.channel()
            if (channel != null && connectStatus) {
                // A true result means the write was queued; its outcome goes only to the listener.
                val future = channel.writeAndFlush(data + System.getProperty("line.separator"))
                if (listener != null) {
                    future.addListener(FutureCompleteListener(listener, 0))
                }
                return true
            }
        }
        return false
    }

    //  发送数据给服务端
    @Deprecated("可使用TCPSuperCallbackSender发送数据")
    private fun sendMsgToServer(data: String): Boolean {
        channelFuture?.let {
            val channel = it.channel()
            if (channel != null && connectStatus) {
                val future = channel.writeAndFlush(data + System.getProperty("line.separator"))
                // Blocks the caller until the write finishes; it also returns false when not
                // connected.
                future.awaitUninterruptibly()
                return future.isSuccess
            }
        }
        return false
    }

    class Builder {
        private var host: String? = null
        private var port: Int = 0
        private var maxConnectTimes: Int = Int.MAX_VALUE  //  最大重连次数
        private var heartBeatInterval: Long = 10L //  心跳间隔时间(单位：秒) 默认10秒
        private var heartBeatData: Any? = null //  心跳请求数据
        /**
         * In milliseconds; copied to reconnectIntervalTime, where 0 selects the fully random
         * delay.
         */
        private var reconnectDelay: Long = 0
        private var clientId = 0
        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setClientId(id: Int): Builder {
            this.clientId = id
            return this
        }


        fun setTcpPort(tcp_port: Int): Builder {
            this.port = tcp_port
            return this
        }

        //  设置最大重连次数
        fun setMaxReconnectTimes(reConnectTimes: Int): Builder {
            this.maxConnectTimes = reConnectTimes
            return this
        }

        //设置重连间隔时间(毫秒）
        fun setReconnectDelay(reconnectDelay: Long): Builder {
            this.reconnectDelay = reconnectDelay
            return this
        }

        //  设置心跳间隔时间(秒)
        fun setHeartBeatInterval(intervalTime: Long): Builder {
            this.heartBeatInterval = intervalTime
            return this
        }

        //  设置心跳数据(ByteArray或String)
        fun setHeartBeatData(heartBeatData: Any): Builder {
            // DataClientHandler also accepts a function returning ByteArray, called on each beat;
            // any other non-null type adds the idle handler but sends nothing.
            this.heartBeatData = heartBeatData
            return this
        }

        fun build(): DataTcpClient {
            // host!! throws NullPointerException if setHost was never called.
            return DataTcpClient(host!!, port, clientId).apply {
                this@apply.maxConnectTimes = this@Builder.maxConnectTimes
                this@apply.heartBeatInterval = this@Builder.heartBeatInterval
                this@apply.heartBeatData = this@Builder.heartBeatData
                this@apply.reconnectIntervalTime = this@Builder.reconnectDelay
            }
        }
    }


    companion object {
        /** The log tag: the client's simple class name. */
        fun createLazyValue(client: DataTcpClient): String = client.javaClass.simpleName

        /** A connect attempt of [client] ended; runs on the event loop, success refills the retry budget. */
        @JvmStatic
        fun onConnectFinished(client: DataTcpClient, future: Future<*>) {
            client.isConnecting = false
            // While this is true, connectServer returns early and reconnect does not retry.
            client.connectStatus = future.isSuccess
            if (client.connectStatus) {
                client.reconnectNum = client.maxConnectTimes
            }
        }

        /** A send ended: [listener] gets whether it succeeded. */
        @JvmStatic
        fun notifySendResult(listener: (Boolean) -> Unit, future: Future<*>) {
            listener(future.isSuccess)
        }
    }
}
