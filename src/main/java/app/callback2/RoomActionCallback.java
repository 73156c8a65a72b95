/*
 * Handles the BaseResponseWrapper result of a follow-related request as a Kotlin one-argument
 * callback, with mode choosing what is done. Modes 0 and 1 pass userCode, follow and the response
 * to GiftApi.processGiftListByTab or UserApi.handleRelationResult and return their result. On
 * success mode 2 copies follow into the cached RoomUserRelation of userCode, while every other
 * mode, including the mode 3 set by the two-argument constructor, sends room command 106 carrying
 * the user's seat. On failure both of these toast the error message, and both return Unit.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.api.network.GiftApi;
import live.dimo.iDimo.api.network.UserApi;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.live.cmd.RoomCmd;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo;
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.entity.chatroom.RoomUserRelation;
import live.dimo.iDimo.entity.user.AppUserInfo;

public final class RoomActionCallback implements Function1 {
    public final int mode;
    public final int userCode;
    public final boolean follow;

    @Override
    public final Object invoke(Object obj) {
        Object processGiftListByTab;
        switch (mode) {
            case 0:
                processGiftListByTab = GiftApi.processGiftListByTab(this.userCode, this.follow, (BaseResponseWrapper) obj);
                return processGiftListByTab;
            case 1:
                processGiftListByTab = UserApi.handleRelationResult(this.userCode, this.follow, (BaseResponseWrapper) obj);
                return processGiftListByTab;
            case 2:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    // The relation is looked up in the ChatRoomCenter singleton on each call; when
                    // userCode has none, a successful response changes nothing.
                    RoomUserRelation roomUserRelation = ChatRoomCenter.Companion.getInstance().getRoomUserRelation(userCode);
                    if (roomUserRelation != null) {
                        roomUserRelation.setFollowed(this.follow);
                    }
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                }

                return Unit.INSTANCE;
            default:
                baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    ChatRoomCenter instance = ChatRoomCenter.Companion.getInstance();
                    RoomUserInfoBase roomUserInfoBase = new RoomUserInfoBase();
                    int index = userCode;
                    roomUserInfoBase.setUserCode(Integer.valueOf(index));
                    // A fresh RoomUserInfoBase holding only userCode serves as the key for finding
                    // the user's seat in the room.
                    ChatRoomSeatInfo onLineUserSeat = instance.getOnLineUserSeat(roomUserInfoBase);
                    // The seat sequence becomes a zero-based index two lines below: seat 3 gives
                    // 2, and a user with no seat gives -1 - 1 = -2.
                    Integer seatSeq = onLineUserSeat != null ? onLineUserSeat.getSeatSeq() : null;
                    // Falls back to -1 when the user has no seat
                    int seatIndex = (seatSeq != null ? seatSeq.intValue() : -1) - 1;

                    AppUserInfo appUserInfo = UserDataCenter.INSTANCE.getAppUserInfo();
                    Integer myCode = appUserInfo != null ? appUserInfo.getUserCode() : null;
                    // selfCode is 0 when no app user info is loaded.
                    int selfCode = myCode != null ? myCode.intValue() : 0;
                    int followFlag = this.follow ? 1 : 0;
                    // The command carries 106, follow as 1 or 0, the seat index, the own user
                    // code, the target userCode and an empty string, in that order.
                    instance.sendSimpleAction(new RoomCmd(106, followFlag, seatIndex, selfCode, index, ""));
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments run userCode, mode, follow, unlike the two-argument constructor, which takes
     * follow first.
     */
    public RoomActionCallback(int userCode, int mode, boolean follow) {
        super();
        this.mode = mode;
        this.userCode = userCode;
        this.follow = follow;
    }

    // Always uses mode 3, which sends the room command
    public RoomActionCallback(boolean follow, int userCode) {
        this.mode = 3;
        this.follow = follow;
        this.userCode = userCode;
    }
}
