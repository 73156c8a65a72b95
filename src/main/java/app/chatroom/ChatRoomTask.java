/*
 * Runs one of four static ChatRoomCenter helpers with the stored center and command, chosen by
 * kind. Kinds 0 to 2 each pick a named helper, and any other value falls through to
 * cleanRoomMessages.
 */
package app.chatroom;

import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.live.cmd.RoomCmd;

public final class ChatRoomTask implements Runnable {

    public final int kind;
    public final ChatRoomCenter center;
    public final RoomCmd cmd;

    /**
     * The constructor takes kind last, unlike the field order.
     */
    public ChatRoomTask(ChatRoomCenter center, RoomCmd cmd, int kind) {
        this.kind = kind;
        this.center = center;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ChatRoomCenter.showUserNickToast(this.center, this.cmd);
                break;
            case 1:
                ChatRoomCenter.showKickedToastAndExit(this.center, this.cmd);
                break;
            case 2:
                ChatRoomCenter.refreshRoomIMUser(this.center, this.cmd);
                break;
            default:
                ChatRoomCenter.cleanRoomMessages(this.center, this.cmd);
        }
    }
}
