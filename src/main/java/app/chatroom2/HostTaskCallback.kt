package app.chatroom2

import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * The answer of a host task prompt (HostTaskDialog type 1). [kind] 2: the host confirmed ending
 * the room's running PK; ChatroomViewModel.togglePk ends it (type 2), updates the room's PK and
 * tells the other members (ROOM_PK). The prompt closes itself.
 */
class HostTaskCallback(private val activity: ChatroomActivity, private val kind: Int) : (Boolean) -> Any? {

    override fun invoke(confirmed: Boolean): Any? {
        when (kind) {
            2 -> if (confirmed) activity.viewModel.togglePk(null, null, null, false)
        }
        return Unit
    }
}
