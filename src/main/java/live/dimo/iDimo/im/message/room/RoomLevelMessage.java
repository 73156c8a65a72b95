/*
 * Carries a room system notice under the tag SYS:RoomMessage: an action string plus a LeaveMsg
 * payload. Encode writes the action and the payload as fastjson2 JSON bytes, and the byte-array
 * constructor copies both back from a JsonUtils-decoded instance. The Parcel pair also carries the
 * sender's user info after those two fields, which the JSON form does not.
 */
package live.dimo.iDimo.im.message.room;

import android.os.Parcel;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import json.JsonUtils;

import live.dimo.iDimo.entity.sys.LeaveMsg;

import roommessages.RoomLevelMessageCreator;

@MessageTag(value = "SYS:RoomMessage", flag = MessageTag.NONE)
public class RoomLevelMessage extends MessageContent {
    private String action;
    private LeaveMsg content;

    public RoomLevelMessage() {

    }
    /**
     * Only action and content are taken from the decoded instance; on bad bytes both stay null.
     */
    public RoomLevelMessage(byte[] bytes) {
        try {
            RoomLevelMessage msg = (RoomLevelMessage) JsonUtils.fromBytes(bytes,getClass());
            this.action = msg.action;
            this.content=msg.content;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", action);
            // fastjson2 writes the LeaveMsg payload as a nested JSON object under "content".
            jsonObj.put("content", content);
            String data = jsonObj.toString();

            return data.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAction() {
        return action;
    }

    public LeaveMsg getContent() {
        return content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(LeaveMsg content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "RoomLevelMessage{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    // 供 CREATOR 调用
    public RoomLevelMessage(Parcel in, RoomLevelMessageCreator creator) {
        this(in);
    }

    /**
     * Reads action, then content, then user info, matching the order in writeToParcel; both must
     * change together.
     */
    private RoomLevelMessage(Parcel in) {
        setAction(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in, LeaveMsg.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, action);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<RoomLevelMessage> CREATOR = new RoomLevelMessageCreator();

}
