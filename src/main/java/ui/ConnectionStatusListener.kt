package ui

import io.rong.imlib.RongIMClient
import live.dimo.iDimo.app.UserDataCenter

/**
 * The IM connection listener: once connected, the IM client gets the signed-in user's current
 * name and avatar.
 */
class ConnectionStatusListener : RongIMClient.ConnectionStatusListener {

    override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            UserDataCenter.getAppUserInfo()?.let { UserShareSender.updateUserInfo(it) }
        }
    }
}
