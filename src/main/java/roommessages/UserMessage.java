package roommessages;

import chat.ChatMessage;
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;

/**
 * A room message sent by a user: its type, its sender and the IM message id it came with (set on
 * receipt, used to delete it from the list).
 */
public interface UserMessage extends ChatMessage {

    int getMsgType();

    RoomUserInfoBase getFromUser();

    String getUId();

    void setUID(String uid);

    /** The id under the name the receivers set it by. */
    default String getUID() {
        return getUId();
    }
}
