/*
 * Models a room chat message that delivers a prize result. It holds a message type, the sender,
 * text and its text type, and a DrawPrizeVO attachment, plus base-class user info. The values move
 * as JSON bytes through encode and the byte[] constructor, and as a Parcel through writeToParcel
 * and the private constructor reached via CREATOR. As a UserMessage it exposes msgType, fromUser,
 * a settable UId and a constant item type. UId appears in neither the JSON nor the Parcel form, so
 * it lives only on the in-memory object.
 */
package live.dimo.iDimo.im.message.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.entity.prize.DrawPrizeVO;

import json.JsonUtils;

import yi.RoomRewardMsgCreator;
import roommessages.UserMessage;

@MessageTag(value = "DM:RoomRewardMsg", flag = MessageTag.NONE)
public class RoomRewardMsg extends MessageContent implements UserMessage {

    public static final Parcelable.Creator<RoomRewardMsg> CREATOR = new RoomRewardMsgCreator();

    private int msgType;
    private RoomUserInfoBase fromUser;
    private String msgText;
    private int msgTextType;
    private DrawPrizeVO attachment;
    /**
     * Not written by encode or writeToParcel, so it comes back null after either round trip and
     * must be set again through setUID.
     */
    private String UId;

    // Lets the creator reach the private parcel constructor.
    public RoomRewardMsg(Parcel parcel, RoomRewardMsgCreator creator) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RoomRewardMsg() {
    }

    public RoomRewardMsg(byte[] data) {
        try {
            // Copies every field except UId from a temporarily decoded instance. A decode failure
            // is caught and leaves the ints at 0 and the references null.
            RoomRewardMsg base = (RoomRewardMsg) JsonUtils.fromJsonBytes(data, getClass());
            this.msgType = base.msgType;
            this.fromUser = base.fromUser;
            this.msgText = base.msgText;
            this.msgTextType = base.msgTextType;
            this.attachment = base.attachment;
            // Sets user info unconditionally from the raw JSON's user key, so a payload without
            // that key gives the message null user info.
            this.setUserInfo(JSONObject.parseObject(new String(data, "UTF-8")).getObject("user", UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObj = new JSONObject();
            // The key names match the field names. User info is added under a separate key because
            // it belongs to the base class, not this class.
            jsonObj.put("msgType", msgType);
            jsonObj.put("fromUser", fromUser);
            jsonObj.put("msgText", msgText);
            jsonObj.put("msgTextType", msgTextType);
            jsonObj.put("attachment", attachment);
            jsonObj.put("user", getUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public RoomUserInfoBase getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserInfoBase fromUser) {
        this.fromUser = fromUser;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public int getMsgTextType() {
        return msgTextType;
    }

    public void setMsgTextType(int msgTextType) {
        this.msgTextType = msgTextType;
    }

    public DrawPrizeVO getAttachment() {
        return attachment;
    }

    public void setAttachment(DrawPrizeVO attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getUId() {
        return UId;
    }

    @Override
    public void setUID(String UId) {
        this.UId = UId;
    }

    @Override
    public int getItemType() {
        // Returns the same constant 100 that RoomTxtMsg returns, so the item type alone does not
        // tell the two message classes apart.
        return 100;
    }

    @Override
    public String toString() {
        return "RoomRewardMsg{" +
                "msgType=" + msgType +
                ", fromUser=" + fromUser +
                ", msgText='" + msgText + '\'' +
                ", msgTextType=" + msgTextType +
                ", attachment=" + attachment +
                ", UId='" + UId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints are boxed so that the object overload writes them; readIntFromParcel reads them
        // back in the private constructor. The six values must keep this exact order on both
        // sides.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(msgType));
        ParcelUtils.writeToParcel(dest, fromUser);
        ParcelUtils.writeToParcel(dest, msgText);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(msgTextType));
        ParcelUtils.writeToParcel(dest, attachment);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads the six values in writeToParcel's order. UId is never read, so it stays null.
     */
    private RoomRewardMsg(Parcel in) {
        this.setMsgType(ParcelUtils.readIntFromParcel(in));
        this.setFromUser(ParcelUtils.readFromParcel(in, RoomUserInfoBase.class));
        this.setMsgText(ParcelUtils.readFromParcel(in));
        this.setMsgTextType(ParcelUtils.readIntFromParcel(in));
        this.setAttachment(ParcelUtils.readFromParcel(in, DrawPrizeVO.class));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
