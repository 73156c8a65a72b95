/*
 * Holds a push notification with no body: a string msgTime, a skip path, PushData exposed through
 * HasAppData, and the sender's user info. encode writes these as UTF-8 JSON, and the byte-array
 * constructor reads them back. writeToParcel is mirrored field for field by the private parcel
 * constructor. Failures while encoding or decoding are printed and swallowed.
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
import live.dimo.iDimo.entity.sys.PushData;

import zi.HasAppData;
import zi.SystemPushNotifyCreator;

@MessageTag(value = "SYS:PushNotify", flag = MessageTag.NONE)
public class SystemPushNotify extends MessageContent implements HasAppData {

    /**
     * 消息内容
     */
    private String msgTime;// 消息时间
    private ListAdvResp skipPath;  //跳转路径
    private PushData appData;

    /*
 * 默认构造方法
 */
    public SystemPushNotify() {

    }

    @Override
    public PushData getAppData() {
        return appData;
    }


    public String getMsgTime() {
        return msgTime;
    }

    public ListAdvResp getSkipPath() {
        return skipPath;
    }

    public void setAppData(PushData appData) {
        this.appData = appData;
    }


    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setSkipPath(ListAdvResp skipPath) {
        this.skipPath = skipPath;
    }


    public SystemPushNotify(byte[] data) {
        try {
            // Fields come from a temporary instance decoded from the same bytes; if that throws,
            // every field stays null.
            SystemPushNotify msg = JsonUtils.fromJsonBytes(data, this.getClass());
            this.msgTime = msg.msgTime;
            this.skipPath = msg.skipPath;
            this.appData = msg.appData;
            setUserInfo(msg.getUserInfo());
            // A second raw parse reads the "user" key; when present it overrides the user info set
            // just above, and when absent that earlier value is kept.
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
            json.put("msgTime", msgTime);
            json.put("skipPath", skipPath);
            json.put("appData", appData);
            // These keys must match what the byte constructor reads; any failure returns null.
            json.put("user", getUserInfo());

            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "SystemPushNotify{" +
                "msgTime='" + msgTime + '\'' +
                ", skipPath=" + skipPath + ", appData=" + appData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // msgTime is a String here, so it is read back with the untyped readFromParcel; the order
        // msgTime, skipPath, appData, user must match the private constructor.
        ParcelUtils.writeToParcel(dest, msgTime);
        ParcelUtils.writeToParcel(dest, skipPath);
        ParcelUtils.writeToParcel(dest, appData);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private SystemPushNotify(Parcel in) {
        setMsgTime(ParcelUtils.readFromParcel(in));
        setSkipPath(ParcelUtils.readFromParcel(in, ListAdvResp.class));
        setAppData(ParcelUtils.readFromParcel(in, PushData.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Public parcel entry that delegates to the private constructor.
     */
    public SystemPushNotify(Parcel in, SystemPushNotifyCreator creator) {
        this(in);
    }

    public static final Creator<SystemPushNotify> CREATOR = new SystemPushNotifyCreator();
}
