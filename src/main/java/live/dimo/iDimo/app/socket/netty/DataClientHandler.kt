/*
 * Passes each DataTcpBean that reaches it to the listener with this client's id, reports channel
 * activation as CONNECT_SUCCESS and any exception reaching it as CONNECT_ERROR before closing the
 * channel, and sends the heartbeat on writer-idle events. Closing itself is not reported here;
 * DataTcpClient reports CONNECT_CLOSED once the channel's close completes. releaseData detaches
 * listener and heartbeat so a replaced handler stops calling back.
 */
package live.dimo.iDimo.app.socket.netty

import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelOutboundInvoker
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

class DataClientHandler(
    private var clientListener: ClientListener<DataTcpBean>?,
    private var heartBeatData: Any?,
    private val clientId: Int
) :
    SimpleChannelInboundHandler<DataTcpBean>() {
    private val tag by lazy { javaClass.simpleName }

    override fun channelRead0(channelHandlerContext: ChannelHandlerContext, msg: DataTcpBean) {
        clientListener?.onMessageResponseClient(msg, clientId)
    }

    /**
     * Left empty because closure is reported by the finally block in DataTcpClient.connectServer.
     */
    override fun channelInactive(ctx: ChannelHandlerContext) {
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        clientListener?.onClientStatusConnectChanged(ctx.channel(), ConnectState.CONNECT_SUCCESS, clientId)

    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        clientListener?.onClientStatusConnectChanged(ctx.channel(), ConnectState.CONNECT_ERROR, clientId)
        cause.printStackTrace()
        ctx.close()
    }

    /**
     * DataTcpClient calls this before a new channel's handler replaces this one, and on
     * disconnect.
     */
    fun releaseData(){
        this.clientListener = null
        this.heartBeatData = null
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        if (evt is IdleStateEvent) {
            when (evt.state()) {
                IdleState.WRITER_IDLE -> {
                    // Send the heartbeat when nothing was written for the configured interval
                    heartBeatData?.let {
                        val ch: ChannelOutboundInvoker? = ctx.channel()
                        // ByteArray heartbeats are copied into a buffer; String ones get the line
                        // separator appended; a function is called for each beat's bytes; other
                        // types send nothing.
                        if (it is ByteArray) {
                            ch?.writeAndFlush(Unpooled.copiedBuffer(it))
                        } else if (it is String) {
                            ch?.writeAndFlush(it + System.getProperty("line.separator"))
                        } else if (it is Function0<*>) {
                            // The function's result must be a ByteArray, or the cast throws
                            // ClassCastException.
                            ch?.writeAndFlush(Unpooled.copiedBuffer(it() as ByteArray))
                        }
                    }
                }
                // This never fires in DataTcpClient's pipeline, whose IdleStateHandler has a
                // reader timeout of 0.
                IdleState.READER_IDLE -> {
                }
                else -> {
                }
            }
        }
    }
}
