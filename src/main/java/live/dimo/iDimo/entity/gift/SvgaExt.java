/*
 * Describes one display extension for a gift: a numeric type, a key string and a content string,
 * tied to a gift by giftId. It is both a LitePal row and a Parcelable, and GiftConfigAppResp
 * parcels a list of these with writeTypedList and reads it back through CREATOR.
 */
package live.dimo.iDimo.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 礼物扩展
 */
public class SvgaExt extends LitePalSupport implements Parcelable {
    /*
    * 礼物ID
    * */
    private int giftId;
    /*
    * 显示类型
    * */
    private int type;
    /*
     * 动画类型
     * */
    private String key;
    /*
     * 显示内容
     * */
    private String content;

    public String getContent() {
        return content;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * GiftConfigAppResp does not store its svgaExtra list, so a stored SvgaExt's own giftId is the
     * only link it holds to its gift.
     */
    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SvgaExt{" +
                "giftId=" + giftId +
                ", type=" + type +
                ", key='" + key + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public static final Creator<SvgaExt> CREATOR = new Creator<SvgaExt>() {
        @Override
        public SvgaExt createFromParcel(Parcel source) {
            return new SvgaExt(source);
        }

        @Override
        public SvgaExt[] newArray(int size) {
            return new SvgaExt[size];
        }
    };

    public SvgaExt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes giftId, type, key and content in that order. The Parcel constructor reads them in the
     * same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.giftId);
        dest.writeInt(this.type);
        dest.writeString(this.key);
        dest.writeString(this.content);
    }

    /**
     * Strings written as null read back as null.
     */
    public SvgaExt(Parcel in) {
        this.giftId = in.readInt();
        this.type = in.readInt();
        this.key = in.readString();
        this.content = in.readString();
    }
}
