/*
 * Carries one decoded frame: type byte, id text and optional body.
 */
package live.dimo.iDimo.app.socket.netty

/**
 * tcp协议bean
 */
class DataTcpBean {

    var msgType: Byte? = null
    var msgId: String? = null
    var bodyStr: String? = null
}
