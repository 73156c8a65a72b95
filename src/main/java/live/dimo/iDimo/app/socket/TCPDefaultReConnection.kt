package live.dimo.iDimo.app.socket

import f5.c_2
import g5.a_2

class TCPDefaultReConnection: c_2() {

    /**
     * When false, failure and disconnect events are not passed to the base class, so it takes no
     * action on them.
     */
    var enableConnect = true

    override fun onSocketConnFail(socketAddress: a_2?, retry: Boolean) {
        if (enableConnect) {
            super.onSocketConnFail(socketAddress, retry)
        }
    }

    override fun onSocketDisconnect(socketAddress: a_2?, manual: Boolean) {
        if (enableConnect) {
            super.onSocketDisconnect(socketAddress, manual)
        }
    }

}
