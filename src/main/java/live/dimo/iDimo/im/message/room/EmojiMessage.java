/*
 * Represents an emoji sent in a room: a message type, the emoji image URL, a seat sequence and the
 * sender's info. The tag DM:EmojiMsg is flagged as both counted and persisted. Encode writes these
 * four as UTF-8 JSON with fastjson2. The byte-array constructor decodes them through JsonUtils and
 * then re-reads "user" directly. A Parcel constructor and writeToParcel mirror the same four
 * values in a fixed order.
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

import roommessages.EmojiMessageCreator;

/**
 * 表情消息
 */
@MessageTag(value = "DM:EmojiMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EmojiMessage extends MessageContent {

    /**
     * Starts at 203 for an instance made with the no-arg constructor; the byte and parcel
     * constructors overwrite it with the value they decode.
     */
    private int msgType = 203;
    private String emojiUrl;
    /**
     * Defaults to 0 until it is decoded or set.
     */
    private int seatSeq = 0;
    public EmojiMessage() {

    }
    /**
     * Decodes the bytes into a throwaway instance through JsonUtils and copies its fields. It then
     * parses the same bytes again with fastjson2, so an explicit "user" object, when present,
     * replaces whatever user info the first pass produced. If either step throws, the fields keep
     * their defaults.
     */
    public EmojiMessage(byte[] bytes) {
        try {
            EmojiMessage msg = (EmojiMessage) JsonUtils.fromBytes(bytes,getClass());
            this.msgType = msg.msgType;
            this.setEmojiUrl(msg.emojiUrl);
            this.seatSeq=msg.seatSeq;
            this.setUserInfo(msg.getUserInfo());
            UserInfo user = JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8)).getObject("user", UserInfo.class);
            if (user != null) {
                this.setUserInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("msgType",msgType);
            jsonObj.put("emojiUrl", emojiUrl);
            jsonObj.put("seatSeq",seatSeq);
            // The sender info goes under "user", the key the byte constructor reads in its second
            // pass.
            jsonObj.put("user",getUserInfo());
            String data = jsonObj.toString();

            return data.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getSeatSeq() {
        return seatSeq;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSeatSeq(int seatSeq) {
        this.seatSeq = seatSeq;
    }

    @Override
    public String toString() {
        return "EmojiMessage{" +
                "msgType=" + msgType +
                ", emojiUrl='" + emojiUrl + '\'' +
                ", seatSeq=" + seatSeq +
                '}';
    }

    // 供 CREATOR 调用
    public EmojiMessage(Parcel in, EmojiMessageCreator creator) {
        this(in);
    }

    /**
     * The read order (msgType, emojiUrl, seatSeq, user info) must match writeToParcel exactly, or
     * each later field is read from the wrong bytes.
     */
    private EmojiMessage(Parcel in) {
        setMsgType(ParcelUtils.readIntFromParcel(in));
        setEmojiUrl(ParcelUtils.readFromParcel(in));
        setSeatSeq(ParcelUtils.readIntFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in,UserInfo.class));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, emojiUrl);
        ParcelUtils.writeToParcel(dest, seatSeq);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }


    public static final Creator<EmojiMessage> CREATOR = new EmojiMessageCreator();
}
