package ui

import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.ChatRoomMemberAction

/**
 * The IM client's one chat room member listener: hands joins and leaves to every
 * UserShareSender.memberActionListeners entry.
 */
class ChatRoomMemberListener : RongChatRoomClient.ChatRoomMemberActionListener {

    override fun onMemberChange(chatRoomMemberActions: MutableList<ChatRoomMemberAction>?, roomId: String?) {
        UserShareSender.memberActionListeners.value.forEach { it.onMemberChange(chatRoomMemberActions, roomId) }
    }
}
