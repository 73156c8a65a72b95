// Stand-in for EasySocket's IMessageProtocol (com.easysocket.interfaces.config): how a frame's header gives its
// body length. Written from the app's callers (app/socket/TCPMessageProtocol); not the library's code.
package com.easysocket.interfaces.config

import java.nio.ByteOrder

interface IMessageProtocol {
    val headerLength: Int

    fun getBodyLength(header: ByteArray?, byteOrder: ByteOrder?): Int
}
