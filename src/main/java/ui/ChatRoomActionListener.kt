package ui

import android.util.Log
import io.rong.imlib.RongIMClient

/**
 * The IM client's chat room action listener: logs joins, quits and failures of the IM chat rooms
 * (the room screen itself learns the result of its own join from JoinChatRoomCallback).
 */
class ChatRoomActionListener : RongIMClient.ChatRoomActionListener {

    override fun onJoined(roomId: String?) {
        Log.d(TAG, "joined chat room $roomId")
    }

    override fun onQuited(roomId: String?) {
        Log.d(TAG, "quit chat room $roomId")
    }

    override fun onError(roomId: String?, code: RongIMClient.ErrorCode?) {
        Log.w(TAG, "chat room $roomId failed: $code")
    }

    companion object {
        private const val TAG = "ChatRoomAction"
    }
}
