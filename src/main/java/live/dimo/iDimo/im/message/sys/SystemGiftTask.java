/*
 * Carries a gift-task notification: a numeric msgTime, a NotifyMsg body, a ListAdvResp skip path,
 * PushData exposed through getAppData for HasAppData, and the sender's user info. encode writes
 * these as UTF-8 JSON under fixed keys, and the byte-array constructor reads them back.
 * writeToParcel pairs with the private parcel constructor for Parcel transport. Failures in either
 * direction are printed and swallowed.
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

import zi.HasAppData;
import zi.SystemGiftTaskCreator;

@MessageTag(value = "SYS:GiftTaskNotify", flag = MessageTag.NONE)
public class SystemGiftTask extends MessageContent implements HasAppData {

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
    public SystemGiftTask() {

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


    public SystemGiftTask(byte[] data) {
        try {
            // Fields come from a temporary instance decoded from the same bytes; if that throws,
            // they keep their defaults, which is null and 0 for msgTime.
            SystemGiftTask msg = JsonUtils.fromJsonBytes(data, this.getClass());
            this.content = msg.content;
            this.msgTime = msg.msgTime;
            this.skipPath = msg.skipPath;
            this.appData = msg.appData;
            // The raw "user" key is read from a second parse only when the first pass left user
            // info null, so a user found by the first pass wins.
            UserInfo user = msg.getUserInfo();
            if (user == null) {
                user = JSON.parseObject(new String(data, StandardCharsets.UTF_8)).getObject("user", UserInfo.class);
            }
            setUserInfo(user);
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
            // These keys are the ones the byte constructor expects; a failure returns null rather
            // than bytes.
            json.put("user", getUserInfo());

            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "SystemGiftTask{" +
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
        ParcelUtils.writeToParcel(dest, content);
        // msgTime is a long, so the reader uses readLongFromParcel at this same position; the
        // order content, msgTime, skipPath, appData, user must match the private constructor.
        ParcelUtils.writeToParcel(dest, msgTime);
        ParcelUtils.writeToParcel(dest, skipPath);
        ParcelUtils.writeToParcel(dest, appData);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private SystemGiftTask(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, NotifyMsg.class));
        setMsgTime(ParcelUtils.readLongFromParcel(in));
        setSkipPath(ParcelUtils.readFromParcel(in, ListAdvResp.class));
        setAppData(ParcelUtils.readFromParcel(in, PushData.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Public parcel entry that delegates to the private constructor, keeping the read order in one
     * place.
     */
    public SystemGiftTask(Parcel in, SystemGiftTaskCreator creator) {
        this(in);
    }

    /**
     * Parcelable creator the platform needs to rebuild instances from a Parcel.
     */
    public static final Creator<SystemGiftTask> CREATOR = new SystemGiftTaskCreator();
}
