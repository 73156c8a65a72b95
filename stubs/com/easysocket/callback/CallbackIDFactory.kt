// Stand-in for EasySocket's CallbackIDFactory (com.easysocket.callback): reads the callback id of a received
// frame. Written from the app's callers (app/socket/TCPCallbackIDFactory); not the library's code.
package com.easysocket.callback

import com.easysocket.entity.OriginReadData

abstract class CallbackIDFactory {
    abstract fun getCallbackID(data: OriginReadData?): String
}
