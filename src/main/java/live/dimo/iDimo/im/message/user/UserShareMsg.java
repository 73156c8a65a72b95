/*
 * Holds a shareable card sent in chat: a type code, a share type, and an image, title, content
 * text and share code, plus the sender's user info from MessageContent. obtainRoomShare builds an
 * outgoing room share, picking localized content text by share type. encode writes every field as
 * UTF-8 JSON through org.json, and the byte[] constructor reads back only the keys it finds.
 * writeToParcel and the private Parcel constructor, used via CREATOR, exchange the same seven
 * values in a fixed order.
 */
package live.dimo.iDimo.im.message.user;

import creator.UserShareMsgCreator;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import live.dimo.iDimo.R;
import live.dimo.iDimo.app.RoomApplication;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringResUtils;

@MessageTag(value = "DM:ShareMsg", flag = MessageTag.ISCOUNTED)
public class UserShareMsg extends MessageContent {

    /**
     * Starts at 202 and stays so when an incoming payload has no "msgType" key.
     */
    private int msgType = 202;
    private int shareType;
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    private String shareCode;

    // Lets CREATOR reach the private parcel constructor.
    public UserShareMsg(Parcel parcel, UserShareMsgCreator creator) {
        this(parcel);
    }

    /**
     * The title is never set here, so it stays null. roomName is used only for share type 1.
     */
    public static UserShareMsg obtainRoomShare(int shareType, String shareImage, String roomName, String shareCode) {
        UserShareMsg shareMsg = new UserShareMsg();

        shareMsg.setShareType(shareType);
        shareMsg.setShareImage(shareImage);

        // Share type 1 formats the room name into a string resource, and share type 2 uses a fixed
        // resource string. Any other type leaves shareContent null; for example,
        // obtainRoomShare(3, img, "Lobby", code) yields null content.
        if(shareType == 1){
            shareMsg.setShareContent(StringResUtils.getFormattedString(RoomApplication.context, R.string.user_share_msg_room_1, roomName));
        }else if(shareType == 2){
            shareMsg.setShareContent(StringResUtils.getString(R.string.user_share_msg_room_2));
        }

        shareMsg.setShareCode(shareCode);

        return shareMsg;
    }

    public UserShareMsg() {
    }

    public UserShareMsg(byte[] data) {
        try {
            // Only JSONException is caught. A null data array throws from here straight out of the
            // constructor.
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each has() check keeps the field's default when the key is absent. A payload of
            // {"shareType":2} therefore gives msgType 202, shareType 2 and all strings null.
            if (jsonObject.has("msgType")) {
                setMsgType(jsonObject.optInt("msgType"));
            }
            if (jsonObject.has("shareType")) {
                setShareType(jsonObject.optInt("shareType"));
            }
            if (jsonObject.has("shareImage")){
                setShareImage(jsonObject.optString("shareImage"));
            }
            if (jsonObject.has("shareTitle")){
                setShareTitle(jsonObject.optString("shareTitle"));
            }
            if (jsonObject.has("shareContent")){
                setShareContent(jsonObject.optString("shareContent"));
            }
            if (jsonObject.has("shareCode")){
                setShareCode(jsonObject.optString("shareCode"));
            }
            // 用户信息
            if(jsonObject.has("user")) {
                // Only applied when the key exists, so user info stays unset otherwise.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // A parse failure leaves every field not yet assigned at its default.
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();

            // With org.json, putting a null value removes the key. A null shareTitle is therefore
            // not written, and reading the bytes back leaves it null through the has() check.
            jsonObject.put("msgType", getMsgType());
            jsonObject.put("shareType", getShareType());
            jsonObject.put("shareImage", getShareImage());
            jsonObject.put("shareTitle", getShareTitle());
            jsonObject.put("shareContent", getShareContent());
            jsonObject.put("shareCode", getShareCode());
            // User info is added only when non-null, so the reader's "user" check finds nothing to
            // parse.
            if(getJSONUserInfo() != null){
                jsonObject.putOpt("user", getJSONUserInfo());
            }

            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the JSON yields null instead of bytes.
            return null;
        }
    }

    public static final Parcelable.Creator<UserShareMsg> CREATOR = new UserShareMsgCreator();

    /**
     * Seven reads in the exact order writeToParcel writes: two ints, four strings, then UserInfo.
     * Adding a field means inserting it at the same spot on both sides.
     */
    private UserShareMsg(Parcel in) {
        setMsgType(ParcelUtils.readIntFromParcel(in));
        setShareType(ParcelUtils.readIntFromParcel(in));
        setShareImage(ParcelUtils.readFromParcel(in));
        setShareTitle(ParcelUtils.readFromParcel(in));
        setShareContent(ParcelUtils.readFromParcel(in));
        setShareCode(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, shareType);
        ParcelUtils.writeToParcel(dest, shareImage);
        ParcelUtils.writeToParcel(dest, shareTitle);
        ParcelUtils.writeToParcel(dest, shareContent);
        ParcelUtils.writeToParcel(dest, shareCode);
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

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    @Override
    public String toString() {
        return "UserShareMsg{" +
                "msgType=" + msgType +
                ", shareType=" + shareType +
                ", shareImage='" + shareImage + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareCode='" + shareCode + '\'' +
                '}';
    }
}
