/*
 * Holds a gift tip as chat message content: an integer type code defaulting to 0, a SimpleGift
 * attachment and the inherited user info. encode and the byte[] constructor turn it into and out
 * of a UTF-8 JSON object with the keys msgType, attachment and user. writeToParcel pairs with the
 * private Parcel constructor, which CREATOR reaches through the public two-argument constructor.
 * The tag marks it as persisted, and getSearchableWord offers the tag string itself as the only
 * search term.
 */
package live.dimo.iDimo.im.message.user;

import creator.UserGiftNoticeMsgCreator;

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
        value = "DM:GiftsTipMsg",
        flag = MessageTag.ISPERSISTED
)
public class UserGiftNoticeMsg extends MessageContent {

    private int msgType = 0;
    private SimpleGift attachment;

    // Lets CREATOR reach the private parcel constructor.
    public UserGiftNoticeMsg(Parcel parcel, UserGiftNoticeMsgCreator creator) {
        this(parcel);
    }

    public UserGiftNoticeMsg(byte[] data) {
        try {
            // Fields are copied from a freshly decoded instance. Any exception here or below is
            // printed and swallowed, so a malformed payload leaves msgType at 0 and attachment
            // null unless they were already copied.
            UserGiftNoticeMsg msg = (UserGiftNoticeMsg) JsonUtils.fromBytes(data, getClass());
            msgType = msg.msgType;
            attachment = msg.attachment;
            setUserInfo(msg.getUserInfo());
            // Re-reads "user" directly from the JSON text. It overrides the copied user info only
            // when that key gives a non-null UserInfo.
            UserInfo user = JSONObject.parseObject(new String(data, "UTF-8")).getObject("user", UserInfo.class);
            if (user != null) {
                setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserGiftNoticeMsg() {
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("msgType", msgType);
            object.put("attachment", attachment);
            // 用户信息
            object.put("user", getUserInfo());

            // On any exception the caller gets null rather than bytes.
            return object.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Parcelable.Creator<UserGiftNoticeMsg> CREATOR = new UserGiftNoticeMsgCreator();

    private UserGiftNoticeMsg(Parcel parcel) {
        // Reads type, attachment, user in exactly the order writeToParcel writes them. Both
        // methods must change together.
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
        return "UserGiftNoticeMsg{" +
                "msgType=" + msgType +
                ", attachment=" + attachment +
                '}';
    }

    @Override
    public List<String> getSearchableWord() {
        // Looks the annotation up on the runtime class, so for this class the result is a
        // one-element list holding "DM:GiftsTipMsg". Only a runtime class that yields no
        // annotation falls back to the inherited list.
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
