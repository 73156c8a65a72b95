/*
 * Carries a room-wide system notice as an action string plus a raw JSON content string, with the
 * sender's UserInfo held by the base class. The same three values travel in two forms. As JSON
 * bytes they go out through encode and come back through the byte[] constructor. As an Android
 * Parcel they go out through writeToParcel and come back through the private Parcel constructor,
 * which CREATOR reaches. Callers read a notice through the typed getters. Each getter parses
 * content into its entity only when action equals one of the strings it accepts. Otherwise, or
 * when parsing throws, it returns null.
 */
package live.dimo.iDimo.im.message.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson2.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import json.JsonUtils;

import live.dimo.iDimo.entity.common.UrlPath;
import live.dimo.iDimo.entity.pk.RoomPkInfo;
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant;
import live.dimo.iDimo.entity.rocket.RoomRocketInfo;
import live.dimo.iDimo.entity.sys.GameRoomMsg;
import live.dimo.iDimo.entity.sys.GiftRoomMsg;
import live.dimo.iDimo.entity.sys.KingdomMsg;
import live.dimo.iDimo.entity.sys.MsgBase;
import live.dimo.iDimo.entity.sys.MsgLevel;
import live.dimo.iDimo.entity.sys.MsgPK;
import live.dimo.iDimo.entity.sys.MsgRocket;
import live.dimo.iDimo.entity.sys.Top3Msg;

import yi.RoomMessageCreator;

@MessageTag(value = "SYS:RoomMessage", flag = MessageTag.NONE)
public class RoomMessage extends MessageContent {

    /**
     * Android's Parcelable machinery reads this static field to rebuild messages that
     * writeToParcel flattened.
     */
    public static final Parcelable.Creator<RoomMessage> CREATOR = new RoomMessageCreator();

    /**
     * Decides which typed getter can parse content; every getter compares it with equals, so a
     * null action makes all of them return null.
     */
    private String action;
    /**
     * Kept as unparsed JSON text until a getter turns it into the entity type that matches action.
     */
    private String content;

    // Lets the creator reach the private parcel constructor.
    public RoomMessage(Parcel parcel, RoomMessageCreator creator) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RoomMessage() {
    }

    public RoomMessage(byte[] data) {
        try {
            // Decodes the whole payload into a temporary instance and copies its fields. If
            // decoding throws, or returns null and the dereference throws, the catch leaves action
            // and content null.
            RoomMessage base = (RoomMessage) JsonUtils.fromJsonBytes(data, getClass());
            this.action = base.action;
            this.content = base.content;
            this.setUserInfo(base.getUserInfo());
            // Reads the user key straight from the raw JSON, decoded as UTF-8 to match encode.
            // Only a non-null result replaces the user info copied above, so a payload without
            // that key keeps the earlier value.
            UserInfo user = JSONObject.parseObject(new String(data, "UTF-8")).getObject("user", UserInfo.class);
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
            // Writes exactly the three keys the byte[] constructor reads back. On any exception
            // the method falls through and returns null rather than bytes.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", action);
            jsonObj.put("content", content);
            jsonObj.put("user", getUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GiftRoomMsg getGiftRoomMsg() {
        GiftRoomMsg entity = null;
        try {
            // For example, action "giftRewardNtf" parses content as GiftRoomMsg, while
            // "giftReward" or null returns null without parsing.
            if ("giftRewardNtf".equals(action)) {
                entity = (GiftRoomMsg) JsonUtils.fromJson(content, GiftRoomMsg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public KingdomMsg getLuckyGiftNtf() {
        KingdomMsg entity = null;
        try {
            // Two different actions feed the same KingdomMsg type that getKingdomMsg also returns
            // for a third action.
            if ("luckyGiftGrandPrizeNtf".equals(action) || "luckyGiftReward".equals(action)) {
                entity = (KingdomMsg) JsonUtils.fromJson(content, KingdomMsg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public RoomPkInfo getPKValue() {
        RoomPkInfo entity = null;
        try {
            if ("roomPKNtf".equals(action)) {
                // Unwraps the MsgPK wrapper through getFromObj. If fromJson yields null, the call
                // throws, the catch swallows it, and the method returns null.
                entity = ((MsgPK) JsonUtils.fromJson(content, MsgPK.class)).getFromObj();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public KingdomMsg getKingdomMsg() {
        KingdomMsg entity = null;
        try {
            if ("kingdomGrandProfit".equals(action)) {
                entity = (KingdomMsg) JsonUtils.fromJson(content, KingdomMsg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public GameRoomMsg getGameRoomMsg() {
        GameRoomMsg entity = null;
        try {
            if ("gameGrandPrizeNtf".equals(action)) {
                entity = (GameRoomMsg) JsonUtils.fromJson(content, GameRoomMsg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public ItemCoinMerchant getLeaveRoomUser() {
        ItemCoinMerchant leaveRoomUser = null;
        try {
            if ("leaveRoom".equals(action)) {
                MsgBase msgBase = (MsgBase) JsonUtils.fromJson(content, MsgBase.class);
                // Checks for null, so an empty decode returns null instead of throwing inside the
                // try.
                if (msgBase != null) {
                    leaveRoomUser = msgBase.getFromUser();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leaveRoomUser;
    }

    public List<UrlPath> getRankTop3Change() {
        List<UrlPath> list = null;
        try {
            if ("roomRankTop3Change".equals(action)) {
                Top3Msg msgBase = (Top3Msg) JsonUtils.fromJson(content, Top3Msg.class);
                if (msgBase != null) {
                    list = msgBase.getExtraList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches only "userLevelUp". getMsgLevelByAll matches only "userLevelUpNtf", and because the
     * comparison is exact equality, neither getter ever handles the other's action.
     */
    public MsgLevel getMsgLevel() {
        MsgLevel entity = null;
        try {
            if ("userLevelUp".equals(action)) {
                entity = (MsgLevel) JsonUtils.fromJson(content, MsgLevel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public MsgLevel getMsgLevelByAll() {
        MsgLevel entity = null;
        try {
            if ("userLevelUpNtf".equals(action)) {
                entity = (MsgLevel) JsonUtils.fromJson(content, MsgLevel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public RoomRocketInfo getRocketInfo() {
        RoomRocketInfo entity = null;
        try {
            // Both rocket actions decode into the same wrapper. A null wrapper throws and ends up
            // as a null return.
            if ("roomRocketChange".equals(action) || "roomRocketUpgrade".equals(action)) {
                entity = ((MsgRocket) JsonUtils.fromJson(content, MsgRocket.class)).getFromObj();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public MsgLevel getEggLottery() {
        MsgLevel entity = null;
        try {
            // "onseatLottery" content is parsed with the same MsgLevel type the level-up getters
            // use.
            if ("onseatLottery".equals(action)) {
                entity = (MsgLevel) JsonUtils.fromJson(content, MsgLevel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public String toString() {
        // Prints only action and content; user info is left out.
        return "RoomMessage{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the private constructor reads (action, content, user). Swapping
        // any two on one side only would load values into the wrong fields.
        ParcelUtils.writeToParcel(dest, action);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads the fields back in writeToParcel's order. This constructor is reached only through the
     * public two-argument constructor that CREATOR uses.
     */
    private RoomMessage(Parcel in) {
        this.setAction(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
