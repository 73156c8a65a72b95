/*
 * Carries a user-kingdom notification with a numeric msgTime, a NotifyMsg body, a ListAdvResp skip
 * path, PushData exposed through HasAppData, and the sender's user info. encode turns these into
 * UTF-8 JSON under fixed keys, and the byte-array constructor decodes them back. writeToParcel
 * pairs with the private parcel constructor for Parcel transport. Errors in either direction are
 * printed and swallowed rather than thrown.
 */
package live.dimo.iDimo.im.message.sys;

import android.os.Parcel;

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

import zi.HasAppData;
import zi.SystemUserKingdomCreator;

@MessageTag(value = "SYS:UserKingdomNotify", flag = MessageTag.NONE)
public class SystemUserKingdom extends MessageContent implements HasAppData {

    /**
     * 消息内容
     */
    private long msgTime;// 消息时间
    private NotifyMsg content; //消息体
    private ListAdvResp skipPath;
    private PushData appData;

    /*
 * 默认构造方法
 */
    public SystemUserKingdom() {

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


    public SystemUserKingdom(byte[] data) {
        try {
            // Fields are copied from a temporary decode of the same bytes; if that throws, they
            // keep their defaults, which is null and 0 for msgTime.
            SystemUserKingdom msg = JsonUtils.fromJsonBytes(data, this.getClass());
            this.content = msg.content;
            this.msgTime = msg.msgTime;
            this.skipPath = msg.skipPath;
            this.appData = msg.appData;
            setUserInfo(msg.getUserInfo());
            // A raw parse of the "user" key overrides the first-pass user info only when the key
            // yields a value; an absent key keeps the earlier one.
            UserInfo user = JSONObject.parseObject(new String(data, StandardCharsets.UTF_8)).getObject("user", UserInfo.class);
            if (user != null) {
                setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("content", content);
            json.put("msgTime", msgTime);
            json.put("skipPath", skipPath);
            json.put("appData", appData);
            // Keys match what the byte constructor reads; on failure null is returned.
            json.put("user", getUserInfo());

            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "SystemUserKingdom{" +
                "content=" + content +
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
        // The order content, msgTime, skipPath, appData, user must match the private constructor,
        // which reads msgTime with readLongFromParcel because it is a long.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, msgTime);
        ParcelUtils.writeToParcel(dest, skipPath);
        ParcelUtils.writeToParcel(dest, appData);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private SystemUserKingdom(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, NotifyMsg.class));
        setMsgTime(ParcelUtils.readLongFromParcel(in));
        setSkipPath(ParcelUtils.readFromParcel(in, ListAdvResp.class));
        setAppData(ParcelUtils.readFromParcel(in, PushData.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Public parcel entry that delegates to the private constructor, keeping one read order.
     */
    public SystemUserKingdom(Parcel in, SystemUserKingdomCreator creator) {
        this(in);
    }

    /**
     * Parcelable creator the platform needs to rebuild instances from a Parcel.
     */
    public static final Creator<SystemUserKingdom> CREATOR = new SystemUserKingdomCreator();
}
