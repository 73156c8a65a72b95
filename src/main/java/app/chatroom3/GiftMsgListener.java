/*
 * Callback pair for a room gift message arriving and then expiring.
 */
package app.chatroom3;

import live.dimo.iDimo.im.message.room.RoomGiftMsg;

public interface GiftMsgListener {
    void onGiftReceived(RoomGiftMsg gift);

    void onGiftExpired(RoomGiftMsg gift);
}
