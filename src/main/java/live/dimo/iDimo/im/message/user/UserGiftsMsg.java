/*
 * Represents a gift message as chat content: an integer type code defaulting to 201, a SimpleGift
 * attachment and the user info inherited from MessageContent. encode serializes these to UTF-8
 * JSON under msgType, attachment and user, and the byte[] constructor restores them from such
 * bytes. writeToParcel and the private Parcel constructor, used by CREATOR, move the same values
 * in one fixed order. Its tag string is also returned as its single searchable word.
 */
package live.dimo.iDimo.im.message.user;

import creator.UserGiftsMsgCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import live.dimo.iDimo.entity.gift.SimpleGift;

@MessageTag(
        value = "DM:GiftsMsg",
        flag = MessageTag.ISCOUNTED
)
public class UserGiftsMsg extends MessageContent {

    private int msgType = 201;
    private SimpleGift attachment;

    // Lets CREATOR reach the private parcel constructor.
    public UserGiftsMsg(Parcel parcel, UserGiftsMsgCreator creator) {
        this(parcel);
    }

    public UserGiftsMsg(byte[] data) {
        try {
            // Decodes into a temporary instance and copies its fields. Every exception in this
            // block is printed and ignored, leaving the defaults for whatever was not yet set.
            UserGiftsMsg msg = (UserGiftsMsg) JsonUtils.fromBytes(data, getClass());
            msgType = msg.msgType;
            attachment = msg.attachment;
            setUserInfo(msg.getUserInfo());
            // A second, direct parse of the "user" key. It replaces the user info only when
            // non-null, so a missing key keeps the value copied above.
            UserInfo user = JSONObject.parseObject(new String(data, "UTF-8")).getObject("user", UserInfo.class);
            if (user != null) {
                setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserGiftsMsg() {
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("msgType", msgType);
            object.put("attachment", attachment);
            // 用户信息
            object.put("user", getUserInfo());

            // null signals a failed encode; no exception reaches the caller.
            return object.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Parcelable.Creator<UserGiftsMsg> CREATOR = new UserGiftsMsgCreator();

    private UserGiftsMsg(Parcel parcel) {
        // Order must mirror writeToParcel: int type, then attachment, then user.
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
        return "UserGiftsMsg{" +
                "msgType=" + msgType +
                ", attachment=" + attachment +
                '}';
    }

    @Override
    public List<String> getSearchableWord() {
        // For this class the lookup finds the tag, giving a list holding just "DM:GiftsMsg". The
        // inherited result is used only when the runtime class reports no annotation.
        MessageTag mtag = this.getClass().getAnnotation(MessageTag.class);
        if (mtag != null) {
            ArrayList<String> searchWords = new ArrayList<>();
            searchWords.add(mtag.value());
            return searchWords;
        } else {
            return super.getSearchableWord();
        }
    }
}
