/*
 * Models a plain room chat message. It holds a type, the text, the sender, an addressed user and a
 * reminded user, plus base-class user info. The values move as JSON bytes through encode and the
 * byte[] constructor, and as a Parcel through writeToParcel and the private constructor reached
 * via CREATOR. As a UserMessage it exposes msgType, fromUser, a settable UId and the constant item
 * type 100. Neither greet nor UId is carried by JSON or Parcel, so after either round trip they
 * come back as false and null.
 */
package live.dimo.iDimo.im.message.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;

import json.JsonUtils;

import yi.RoomTxtMsgCreator;
import roommessages.UserMessage;

@MessageTag(value = "DM:RoomTxtMsg", flag = MessageTag.NONE)
public class RoomTxtMsg extends MessageContent implements UserMessage {

    public static final Parcelable.Creator<RoomTxtMsg> CREATOR = new RoomTxtMsgCreator();

    private int msgType;
    private String msgText;
    private RoomUserInfoBase fromUser;
    private RoomUserInfoBase toUser;
    private RoomUserInfoBase remindUser;
    /**
     * Appears in toString but not in encode or writeToParcel, so a true value is lost whenever the
     * message is serialized or parceled.
     */
    private boolean greet;
    private String UId;

    // Lets the creator reach the private parcel constructor.
    public RoomTxtMsg(Parcel parcel, RoomTxtMsgCreator creator) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RoomTxtMsg() {
    }

    public RoomTxtMsg(byte[] data) {
        try {
            // Copies every field except greet and UId from a temporary decode. If the decode
            // throws, the catch leaves all fields at their defaults.
            RoomTxtMsg base = (RoomTxtMsg) JsonUtils.fromJsonBytes(data, getClass());
            this.msgType = base.msgType;
            this.msgText = base.msgText;
            this.fromUser = base.fromUser;
            this.toUser = base.toUser;
            this.remindUser = base.remindUser;
            // Parses the bytes a second time to pull out the base-class user. Only when the user
            // key exists is the user info replaced, so a payload without it keeps whatever the
            // object already had.
            JSONObject jsonObj = JSON.parseObject(data);
            if (jsonObj != null && jsonObj.containsKey("user")) {
                this.setUserInfo(jsonObj.getObject("user", UserInfo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("msgType", msgType);
            jsonObj.put("msgText", msgText);
            jsonObj.put("fromUser", fromUser);
            jsonObj.put("toUser", toUser);
            // toUser and remindUser are written even when null, matching the five fields the
            // byte[] constructor copies.
            jsonObj.put("remindUser", remindUser);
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

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    @Override
    public RoomUserInfoBase getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserInfoBase fromUser) {
        this.fromUser = fromUser;
    }

    public RoomUserInfoBase getToUser() {
        return toUser;
    }

    public void setToUser(RoomUserInfoBase toUser) {
        this.toUser = toUser;
    }

    public RoomUserInfoBase getRemindUser() {
        return remindUser;
    }

    public void setRemindUser(RoomUserInfoBase remindUser) {
        this.remindUser = remindUser;
    }

    public boolean isGreet() {
        return greet;
    }

    public void setGreet(boolean greet) {
        this.greet = greet;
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
        // Uses the same constant as RoomRewardMsg, so callers that need to tell the two apart must
        // check the class or msgType.
        return 100;
    }

    @Override
    public String toString() {
        // Shows greet but leaves out UId and user info.
        return "RoomTxtMsg{" +
                "msgType=" + msgType +
                ", msgText='" + msgText + '\'' +
                ", fromUser=" + fromUser +
                ", toUser=" + toUser +
                ", remindUser=" + remindUser +
                ", greet=" + greet +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // msgType is boxed so the object overload writes it. The private constructor reads it back
        // with readIntFromParcel, and the six values must stay in this order on both sides.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(msgType));
        ParcelUtils.writeToParcel(dest, msgText);
        ParcelUtils.writeToParcel(dest, fromUser);
        ParcelUtils.writeToParcel(dest, toUser);
        ParcelUtils.writeToParcel(dest, remindUser);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads the six values in writeToParcel's order. greet and UId are not read, so they keep
     * their defaults of false and null.
     */
    private RoomTxtMsg(Parcel in) {
        this.setMsgType(ParcelUtils.readIntFromParcel(in));
        this.setMsgText(ParcelUtils.readFromParcel(in));
        this.setFromUser(ParcelUtils.readFromParcel(in, RoomUserInfoBase.class));
        this.setToUser(ParcelUtils.readFromParcel(in, RoomUserInfoBase.class));
        this.setRemindUser(ParcelUtils.readFromParcel(in, RoomUserInfoBase.class));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
