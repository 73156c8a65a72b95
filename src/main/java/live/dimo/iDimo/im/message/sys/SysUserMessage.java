/*
 * Holds a system user message as three strings (action, msgTime, content) plus the sender's user
 * info, and converts it between forms. encode writes UTF-8 JSON, the byte-array constructor reads
 * that JSON back, and writeToParcel pairs with the private parcel constructor. The action string
 * decides how content is read: getNoticeMsgCount and getTaskPrizeAchieve each parse content only
 * for their own action. Parse and encode failures are printed and swallowed, not thrown.
 */
package live.dimo.iDimo.im.message.sys;

import android.os.Parcel;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import live.dimo.iDimo.entity.sys.NoticeMsgCount;
import live.dimo.iDimo.entity.sys.TaskPrizeAchieve;

import zi.SysUserMessageCreator;

import json.JsonUtils;

@MessageTag(value = "SYS:UserMessage", flag = MessageTag.NONE)
public class SysUserMessage extends MessageContent {

    /**
     * 消息内容
     */
    private String action;    // 类型
    private String msgTime;// 消息时间
    /**
     * Raw JSON text whose shape depends on action, for example a NoticeMsgCount object when action
     * is totalNotify.
     */
    private String content; //消息体


    /*
 * 默认构造方法
 */
    public SysUserMessage() {

    }

    /**
     * 获取消息类型
     *
     * @return
     */
    public String getAction() {
        return action;
    }

    /**
     * 获取消息的内容
     *
     * @return
     */
    public String getContent() {
        return content;
    }


    public String getMsgTime() {
        return msgTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }


    public SysUserMessage(byte[] data) {
        try {
            // Fields are copied from a temporary instance decoded from the same bytes; if anything
            // throws, the catch leaves every field null.
            SysUserMessage msg = JsonUtils.fromJsonBytes(data, this.getClass());
            this.action = msg.action;
            this.msgTime = msg.msgTime;
            this.content = msg.content;
            setUserInfo(msg.getUserInfo());
            // A second, plain JSON parse reads the "user" key that encode writes, and replaces the
            // user info from the first pass only when that key is present.
            JSONObject json = JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
            if (json != null && json.containsKey("user")) {
                setUserInfo(json.getObject("user", UserInfo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NoticeMsgCount getNoticeMsgCount() {
        NoticeMsgCount p = null;
        try {
            // Putting the constant first keeps a null action from throwing; any action other than
            // totalNotify, or content that fails to parse, yields null.
            if ("totalNotify".equals(action)) {
                p = JsonUtils.fromJson(content, NoticeMsgCount.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    public TaskPrizeAchieve getTaskPrizeAchieve() {
        TaskPrizeAchieve prizeAchieve = null;
        try {
            // Same pattern for taskPrizeAchieve: a different action or unparsable content gives
            // null, so callers must check the result.
            if ("taskPrizeAchieve".equals(action)) {
                prizeAchieve = JsonUtils.fromJson(content, TaskPrizeAchieve.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prizeAchieve;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("msgTime", msgTime);
            json.put("content", content);
            // These key names must match what the byte constructor reads; on any failure this
            // method returns null instead of bytes.
            json.put("user", getUserInfo());

            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "SysUserMessage{" +
                "action='" + action + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the private parcel constructor reads back one
        // for one; changing one side without the other shifts every later value.
        ParcelUtils.writeToParcel(dest, action);
        ParcelUtils.writeToParcel(dest, msgTime);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private SysUserMessage(Parcel in) {
        setAction(ParcelUtils.readFromParcel(in));
        setMsgTime(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Public parcel entry that only delegates to the private constructor, so the read order stays
     * defined in one place.
     */
    public SysUserMessage(Parcel in, SysUserMessageCreator creator) {
        this(in);
    }

    public static final Creator<SysUserMessage> CREATOR = new SysUserMessageCreator();
}
