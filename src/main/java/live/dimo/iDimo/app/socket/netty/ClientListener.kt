/*
 * Receives connection-state changes and incoming messages, each tagged with the client's id.
 */
package live.dimo.iDimo.app.socket.netty

import io.netty.channel.Channel

interface ClientListener<T> {
    fun onClientStatusConnectChanged(channel: Channel? , statusCode: Int, clientId: Int)
    fun onMessageResponseClient(msg: T, clientId: Int)
}
