/*
 * Represents a gift sent in a room: a message type, the sender, the list of receivers, the gift, a
 * PK record id and the sender's info. These travel as fastjson2 JSON bytes and as a Parcel. The
 * UId and the three animation and full-seat flags are kept only on the in-memory object.
 * parseGiftMessage makes a copy for display and compares the receiver count with the occupied
 * seats of the room currently joined, read from the ChatRoomCenter singleton, to mark whether
 * every other seated user got the gift.
 */
package live.dimo.iDimo.im.message.room;

import android.os.Parcel;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import json.JsonUtils;

import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo;
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo;
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.entity.gift.SimpleGift;

import roommessages.RoomGiftMsgCreator;
import roommessages.UserMessage;

@MessageTag(value = "DM:RoomGiftMsg", flag = MessageTag.NONE)
public class RoomGiftMsg extends MessageContent implements UserMessage {
    private int msgType;
    private RoomUserInfoBase fromUser;
    private List<RoomUserInfoBase> toUserList;
    private SimpleGift attachment;
    private long pkRecordId;
    /**
     * Held only in memory: neither encode nor writeToParcel includes it, so it is empty after a
     * round trip through either form.
     */
    private String UId;

    @Override
    public String getUId() {
        return UId;
    }
    @Override
    public void setUID(String uid) {
        this.UId = uid;
    }

    /**
     * Returns the same value for every gift message, whatever its contents.
     */
    @Override
    public int getItemType() {
        return 100;
    }

    public RoomGiftMsg() {

    }
    /**
     * Copies every serialised field from a JsonUtils-decoded instance. It then re-parses the bytes
     * so that an explicit "user" object, when present, replaces the copied user info. Any failure
     * is printed, and the fields keep their defaults.
     */
    public RoomGiftMsg(byte[] bytes) {
        try {
            RoomGiftMsg msg = (RoomGiftMsg) JsonUtils.fromBytes(bytes,getClass());
            this.msgType = msg.msgType;
            this.fromUser = msg.fromUser;
            this.toUserList = msg.toUserList;
            this.attachment = msg.attachment;
            this.pkRecordId = msg.pkRecordId;
            this.setUserInfo(msg.getUserInfo());
            UserInfo user = JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8)).getObject("user", UserInfo.class);
            if (user != null) {
                this.setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public byte[] encode() {
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("msgType",msgType);
            jsonObj.put("fromUser", fromUser);
            jsonObj.put("toUserList",toUserList);
            jsonObj.put("attachment",attachment);
            jsonObj.put("pkRecordId",pkRecordId);
            jsonObj.put("user",getUserInfo());

            String data = jsonObj.toString();

            return data.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**直接播放小动画*/
    private boolean isPlayedSmall = false;
    /**是否播放大礼物动画*/
    private boolean isPlayedBig = false;

    /**礼物是否送给了除发送者外的所有在座用户*/
    private boolean isFullSeat = false;

    public boolean isPlayedBig() {
        return isPlayedBig;
    }

    public boolean isPlayedSmall() {
        return isPlayedSmall;
    }

    public void setPlayedBig(boolean playedBig) {
        isPlayedBig = playedBig;
    }

    public void setPlayedSmall(boolean playedSmall) {
        isPlayedSmall = playedSmall;
    }

    /**
     * Builds a single copy of this message for playback. The sender, the gift and the user info
     * are shared references, while the receiver list gets a new ArrayList, so changing its
     * contents does not touch the original. The animation flags are not copied and start false.
     */
    public LinkedList<RoomGiftMsg> parseGiftMessage() {
        LinkedList<RoomGiftMsg> messages = new LinkedList<>();

        try {
            RoomGiftMsg msg = new RoomGiftMsg();
            msg.msgType = this.msgType;
            msg.fromUser = this.fromUser;
            msg.toUserList = new ArrayList<RoomUserInfoBase>();
            // If toUserList is null this call throws; the catch below swallows it and an empty
            // list is returned.
            msg.toUserList.addAll(this.toUserList);
            msg.attachment = this.attachment;
            msg.pkRecordId = this.pkRecordId;
            msg.UId = this.UId;
            msg.setUserInfo(this.getUserInfo());
            ChatRoomCenter roomCenter = ChatRoomCenter.Companion.getInstance();
            JoinRoomInfo info = roomCenter.getJoinRoomInfoValue();
            // When the joined room, its seats or the receiver list is unknown, the copy keeps
            // isFullSeat false.
            if (info!=null && info.getSeats()!=null && toUserList != null){
                // 统计除发送者外已就座的用户数
                byte seatCount = 0;
                for (ChatRoomSeatInfo seat:info.getSeats()) {
                    // Counts occupied seats whose userCode differs from the sender's, so the
                    // sender's own seat is never counted.
                    if (!seat.isEmptySeat() && !Objects.equals(seat.getUserCode(), fromUser.getUserCode())) {
                        seatCount++;
                    }
                }
                // For example, four occupied seats with the sender in one of them gives seatCount
                // 3; three or more receivers mark the gift full-seat, and two do not.
                msg.isFullSeat = toUserList.size() >= seatCount;
            }

            // The returned list holds at most this one copy.
            messages.add(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messages;
    }

    public SimpleGift getAttachment() {
        return attachment;
    }

    public void setAttachment(SimpleGift attachment) {
        this.attachment = attachment;
    }

    @Override
    public RoomUserInfoBase getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserInfoBase fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isFullSeat() {
        return isFullSeat;
    }

    public void setFullSeat(boolean fullUserSeat) {
        isFullSeat = fullUserSeat;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getPkRecordId() {
        return pkRecordId;
    }

    public void setPkRecordId(long pkRecordId) {
        this.pkRecordId = pkRecordId;
    }

    public List<RoomUserInfoBase> getToUserList() {
        return toUserList;
    }

    public void setToUserList(List<RoomUserInfoBase> toUserList) {
        this.toUserList = toUserList;
    }

    @Override
    public String toString() {
        return "RoomGiftMsg{" +
                "msgType=" + msgType +
                ", fromUser=" + fromUser +
                ", toUserList=" + toUserList +
                ", attachment=" + attachment +
                ", pkRecordId=" + pkRecordId +
                '}';
    }


    // 供 CREATOR 调用
    public RoomGiftMsg(Parcel in, RoomGiftMsgCreator creator) {
        this(in);
    }

    /**
     * Reads msgType, sender, receiver list, gift, pkRecordId and then user info, which is the
     * order writeToParcel uses; both sides must change together.
     */
    private RoomGiftMsg(Parcel in) {
        setMsgType(ParcelUtils.readIntFromParcel(in));
        setFromUser(ParcelUtils.readFromParcel(in, RoomUserInfoBase.class));
        setToUserList(ParcelUtils.readListFromParcel(in, RoomUserInfoBase.class));
        setAttachment(ParcelUtils.readFromParcel(in, SimpleGift.class));
        setPkRecordId(ParcelUtils.readLongFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, fromUser);
        // The list uses ParcelUtils' list writer so that the Parcel constructor can read it back
        // with readListFromParcel.
        ParcelUtils.writeListToParcel(dest, toUserList);
        ParcelUtils.writeToParcel(dest, attachment);
        ParcelUtils.writeToParcel(dest, pkRecordId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    public static final Creator<RoomGiftMsg> CREATOR = new RoomGiftMsgCreator();
}
