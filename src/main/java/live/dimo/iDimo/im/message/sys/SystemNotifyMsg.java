/*
 * Models an official system notification shown as a chat list row. getItemType maps action to a
 * row type. The other fields hold a NotifyMsg body, a numeric msgTime, a skip path, PushData for
 * HasAppData, and the sender's user info. Its tag flags it as counted and persisted, unlike the
 * NONE flag on the other system messages here. encode writes the fields as UTF-8 JSON, the
 * byte-array constructor reads them back, and writeToParcel pairs with the private parcel
 * constructor field by field.
 */
package live.dimo.iDimo.im.message.sys;

import android.os.Parcel;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import json.JsonUtils;

import live.dimo.iDimo.entity.home.ListAdvResp;
import live.dimo.iDimo.entity.sys.NotifyMsg;
import live.dimo.iDimo.entity.sys.PushData;

import chat.ChatMessage;

import zi.HasAppData;
import zi.SystemNotifyMsgCreator;

/**
 * 系统推送消息，
 */
@MessageTag(value = "SYS:OfficialNotify", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemNotifyMsg extends MessageContent implements ChatMessage, HasAppData {

    /**
     * 消息内容
     */
    private String action;    // 类型
    private NotifyMsg content; //消息体
    private long msgTime;// 消息时间
    private ListAdvResp skipPath;  //跳转路径
    private PushData appData;

    /*
 * 默认构造方法
 */
    public SystemNotifyMsg() {

    }

    // list item type by action; unknown actions fall back to the image-text type
    @Override
    public int getItemType() {
        // Examples: "recharge" gives 102 and "activity" gives 101, while "imgtext", a null action
        // or any other string all give 100.
        if ("imgtext".equals(action)) {
            return 100;
        } else if ("recharge".equals(action)) {
            return 102;
        } else if ("activity".equals(action)) {
            return 101;
        } else {
            return 100;
        }
    }

    /**
     * 获取消息类型
     *
     * @return
     */
    public String getAction() {
        return action;
    }

    @Override
    public PushData getAppData() {
        return appData;
    }

    public NotifyMsg getContent() {
        return content;
    }


    public long getMsgTime() {
        return msgTime;
    }

    public ListAdvResp getSkipPath() {
        return skipPath;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppData(PushData appData) {
        this.appData = appData;
    }

    public void setContent(NotifyMsg content) {
        this.content = content;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setSkipPath(ListAdvResp skipPath) {
        this.skipPath = skipPath;
    }


    public SystemNotifyMsg(byte[] data) {
        try {
            // Fields are copied from a temporary decode of the same bytes; if anything throws,
            // they stay at their defaults and no user info is set.
            SystemNotifyMsg msg = JsonUtils.fromJsonBytes(data, this.getClass());
            this.action = msg.action;
            this.content = msg.content;
            this.msgTime = msg.msgTime;
            this.skipPath = msg.skipPath;
            this.appData = msg.appData;
            // Here the user is always taken from the raw JSON "user" key, with no check on the
            // first pass, so a missing key leaves user info null.
            setUserInfo(JSON.parseObject(data).getObject("user", UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("content", content);
            json.put("msgTime", msgTime);
            json.put("skipPath", skipPath);
            json.put("appData", appData);
            // Keys match those the byte constructor reads; on failure null is returned instead of
            // bytes.
            json.put("user", getUserInfo());

            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "SystemNotifyMsg{" +
                "action='" + action + '\'' +
                ", content=" + content +
                ", msgTime='" + msgTime + '\'' +
                ", skipPath=" + skipPath + ", appData=" + appData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order action, content, msgTime, skipPath, appData, user must stay in step with the
        // private parcel constructor, which reads msgTime back with readLongFromParcel.
        ParcelUtils.writeToParcel(dest, action);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, msgTime);
        ParcelUtils.writeToParcel(dest, skipPath);
        ParcelUtils.writeToParcel(dest, appData);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private SystemNotifyMsg(Parcel in) {
        setAction(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in, NotifyMsg.class));
        setMsgTime(ParcelUtils.readLongFromParcel(in));
        setSkipPath(ParcelUtils.readFromParcel(in, ListAdvResp.class));
        setAppData(ParcelUtils.readFromParcel(in, PushData.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Public parcel entry that delegates to the private constructor so the read order lives in one
     * place.
     */
    public SystemNotifyMsg(Parcel in, SystemNotifyMsgCreator creator) {
        this(in);
    }

    /**
     * Parcelable creator the platform needs to rebuild instances from a Parcel.
     */
    public static final Creator<SystemNotifyMsg> CREATOR = new SystemNotifyMsgCreator();
}
