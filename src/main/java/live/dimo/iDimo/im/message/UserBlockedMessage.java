/*
 * Tells a user that they have been blocked: a block type, a reason, either a permanent flag or a
 * text end time, the userId of the receiving user, and optional sender info. Outgoing instances
 * are built with obtain plus setters. Encode turns them into UTF-8 JSON under the tag
 * SYS:UserBlocked, and the byte-array constructor reads that JSON back key by key. The Parcel pair
 * carries the same six values in a fixed order, with the boolean stored as an int.
 */
package live.dimo.iDimo.im.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import messages.UserBlockedMessageCreator;

@MessageTag(value = "SYS:UserBlocked", flag = MessageTag.NONE)
public class UserBlockedMessage extends MessageContent {

    private int blockType;
    private String reason;
    private boolean forever;
    private String endTime;// 字符串类型事件
    private String userId; // 接受封禁消息用户的 userId

    /**
     * Fills in only the four block details; userId and sender info stay unset until their setters
     * are called.
     */
    public static UserBlockedMessage obtain(int blockType, String reason, boolean forever, String endTime) {
        UserBlockedMessage model = new UserBlockedMessage();
        model.blockType = blockType;
        model.reason = reason;
        model.forever = forever;
        model.endTime = endTime;
        return model;
    }

    public UserBlockedMessage() {

    }

    /**
     * Keys that are absent keep the Java defaults, so a missing blockType stays 0, a missing
     * forever stays false and missing strings stay null. Only JSONException is caught here.
     */
    public UserBlockedMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jo = new JSONObject(jsonStr);
            if (jo.has("blockType")) {
                setBlockType(jo.optInt("blockType"));
            }
            if (jo.has("reason")) {
                setReason(jo.optString("reason"));
            }
            if (jo.has("forever")) {
                setForever(jo.optBoolean("forever"));
            }
            if (jo.has("endTime")) {
                setEndTime(jo.optString("endTime"));
            }
            if (jo.has("userId")){
                setUserId(jo.optString("userId"));
            }
            // The sender info is read from the nested "user" object, the key that encode writes.
            if (jo.has("user")) {
                setUserInfo(parseJsonToUserInfo(jo.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObj = new JSONObject();
            // The int and the boolean are primitives, so they are always written; org.json drops
            // the String keys whose values are null.
            jsonObj.put("blockType", getBlockType());
            jsonObj.put("reason", getReason());
            jsonObj.put("forever", isForever());
            jsonObj.put("endTime", getEndTime());
            // userId is sent along so that the receiver can tell whom the block is for.
            jsonObj.put("userId",getUserId());

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            String data = jsonObj.toString();
            return data.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getBlockType() {
        return blockType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isForever() {
        return forever;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setForever(boolean forever) {
        this.forever = forever;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserBlockedMessage{" +
                "blockType=" + blockType +
                ", reason='" + reason + '\'' +
                ", forever=" + forever +
                ", endTime='" + endTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    // 供 CREATOR 调用
    public UserBlockedMessage(Parcel in, UserBlockedMessageCreator creator) {
        this(in);
    }

    /**
     * Reads fields in the same order writeToParcel writes them: blockType, reason, forever,
     * endTime, userId, user info. Any change must be made on both sides.
     */
    private UserBlockedMessage(Parcel in) {
        setBlockType(ParcelUtils.readIntFromParcel(in));
        setReason(ParcelUtils.readFromParcel(in));
        // The boolean crosses the parcel as an int. True is written as 1 and false as 0, and only
        // 1 reads back as true.
        setForever(ParcelUtils.readIntFromParcel(in) == 1);
        setEndTime(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, blockType);
        ParcelUtils.writeToParcel(dest, reason);
        // Written as 1 or 0 to match the int read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, forever ? 1 : 0);
        ParcelUtils.writeToParcel(dest, endTime);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    public static final Creator<UserBlockedMessage> CREATOR = new UserBlockedMessageCreator();
}
