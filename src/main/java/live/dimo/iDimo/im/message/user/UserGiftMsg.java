/*
 * Carries one gift event as chat message content: an integer type code, a SimpleGift attachment
 * and the sender's user info inherited from MessageContent. encode writes these three values as a
 * UTF-8 JSON object, and the byte[] constructor reads such an object back. writeToParcel and the
 * private Parcel constructor, reached through CREATOR, copy the same three values in a fixed
 * order.
 */
package live.dimo.iDimo.im.message.user;

import creator.UserGiftMsgCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import json.JsonUtils;

import live.dimo.iDimo.entity.gift.SimpleGift;

@MessageTag(
    value = "DM:GiftMsg",
    flag = MessageTag.ISCOUNTED
)
public class UserGiftMsg extends MessageContent {
    /**
     * Stays 201 when decoding fails before this field is copied.
     */
    private int msgType = 201;
    private SimpleGift attachment;

    // Lets CREATOR reach the private parcel constructor.
    public UserGiftMsg(Parcel parcel, UserGiftMsgCreator creator) {
        this(parcel);
    }

    public UserGiftMsg(byte[] data) {
        try {
            // Decodes the whole payload into a throwaway instance and copies its fields over. Any
            // exception from here on is printed and swallowed, so a bad payload leaves whatever
            // was set before the failure, with the rest at their defaults.
            UserGiftMsg msg = (UserGiftMsg) JsonUtils.fromBytes(data, getClass());
            msgType = msg.msgType;
            attachment = msg.attachment;
            setUserInfo(msg.getUserInfo());
            // The "user" key is parsed a second time, straight from the raw text. It replaces the
            // copied user info only when it yields a non-null UserInfo.
            UserInfo user = JSONObject.parseObject(new String(data, "UTF-8")).getObject("user", UserInfo.class);
            if (user != null) {
                setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserGiftMsg() {
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject object = new JSONObject();
            object.put("msgType", msgType);
            object.put("attachment", attachment);
            // 用户信息
            object.put("user", getUserInfo());

            // Returns null instead of throwing when building the bytes fails.
            return object.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Parcelable.Creator<UserGiftMsg> CREATOR = new UserGiftMsgCreator();

    private UserGiftMsg(Parcel parcel) {
        // Must read in the order writeToParcel writes (type, attachment, user). Changing one side
        // alone shifts every later value.
        setMsgType(ParcelUtils.readIntFromParcel(parcel));
        setAttachment(ParcelUtils.readFromParcel(parcel, SimpleGift.class));
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, attachment);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public SimpleGift getAttachment() {
        return attachment;
    }

    public void setAttachment(SimpleGift attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toString() {
        return "UserGiftMsg{" +
                "msgType=" + msgType +
                ", attachment=" + attachment +
                '}';
    }
}
