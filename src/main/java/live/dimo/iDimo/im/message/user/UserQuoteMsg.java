/*
 * Carries a text reply that refers to an earlier message by its ID, together with the sender's
 * user info inherited from MessageContent. obtainUserQuoteMsg builds an outgoing one stamped with
 * the current user. encode writes the keys content, quoteMessageID and user as UTF-8 JSON, which
 * the byte[] constructor reads back. Parcel transfer goes through CREATOR into the private Parcel
 * constructor, which reads fields in the order writeToParcel writes them.
 */
package live.dimo.iDimo.im.message.user;

import creator.UserQuoteMsgCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import json.JsonUtils;

@MessageTag(value = "DM:QuoteMsg", flag = MessageTag.ISCOUNTED)
public class UserQuoteMsg extends MessageContent {
    private String content;
    private String quoteMessageID;

    // Lets CREATOR reach the private parcel constructor.
    public UserQuoteMsg(Parcel parcel, UserQuoteMsgCreator creator) {
        this(parcel);
    }

    /**
     * Fills both text fields and takes the user info from the current user held by
     * RongUserInfoManager. Whatever that returns, null included, becomes this message's user info.
     */
    public static UserQuoteMsg obtainUserQuoteMsg(String content, String quoteMessageID) {
        UserQuoteMsg quoteMessage = new UserQuoteMsg();
        quoteMessage.setContent(content);
        quoteMessage.setQuoteMessageID(quoteMessageID);
        quoteMessage.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());

        return quoteMessage;
    }

    public UserQuoteMsg() {
    }

    public UserQuoteMsg(byte[] data) {
        try {
            // Starts from a fully decoded copy of the payload. Any exception in this block is
            // printed and swallowed, so fields not reached before a failure stay null.
            UserQuoteMsg userQuoteMsg = (UserQuoteMsg) JsonUtils.fromBytes(data, getClass());
            content = userQuoteMsg.content;
            quoteMessageID = userQuoteMsg.quoteMessageID;
            // Skips null, so a decoded copy without user info cannot clear anything.
            if (userQuoteMsg.getUserInfo() != null) {
                setUserInfo(userQuoteMsg.getUserInfo());
            }
            // The "user" object is pulled from the raw text and turned back into bytes so
            // JsonUtils can map it to UserInfo. When present, it wins over the value set just
            // above.
            JSONObject user = JSON.parseObject(new String(data, "UTF-8")).getJSONObject("user");
            if (user != null) {
                setUserInfo(JsonUtils.fromBytes(user.toString().getBytes("UTF-8"), UserInfo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("content", content);
            jsonObject.put("quoteMessageID", quoteMessageID);
            jsonObject.put("user", getUserInfo());

            // Returns null if building the JSON or encoding it fails.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Parcelable.Creator<UserQuoteMsg> CREATOR = new UserQuoteMsgCreator();

    private UserQuoteMsg(Parcel in) {
        // Reads content, quote ID, then user, matching writeToParcel. Reordering either side alone
        // swaps the two strings.
        setContent(ParcelUtils.readFromParcel(in));
        setQuoteMessageID(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, quoteMessageID);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuoteMessageID() {
        return quoteMessageID;
    }

    public void setQuoteMessageID(String quoteMessageID) {
        this.quoteMessageID = quoteMessageID;
    }

    @Override
    public String toString() {
        return "UserQuoteMsg{" +
                "content='" + content + '\'' +
                ", quoteMessageID='" + quoteMessageID + '\'' +
                '}';
    }
}
