/*
 * Holds one gift's configuration (coin and diamond values, display assets, SVGA and video
 * references, sort order) so it can be saved as a LitePal row and passed between Android
 * components as a Parcelable. Fields marked @Column(ignore = true) live only in memory and never
 * become table columns. quantity and svgaExtra still travel through a Parcel: writeToParcel writes
 * them and the Parcel constructor reads them back in the same fixed order. The two combo fields
 * survive neither storage nor parceling. SvgaExt supplies the element type and CREATOR for the
 * svgaExtra list.
 */
package live.dimo.iDimo.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 礼物列表
 */
public class GiftConfigAppResp extends LitePalSupport implements Parcelable {
    /*
     * 金币类型
     * */
    private int coinType;
    /*
     * 钻石
     * */
    private int diamond;
    /*
     * 礼物ID
     * */
    private int giftId;
    /*
     * 礼物名称
     * */
    private String giftName;
    /*
     * 礼物类型
     * */
    private int giftType;
    /*
     * 图片URL
     * */
    private String image;
    /*
     * 图片类型
     * */
    private int imageType;
    /*
     * 排序值
     * */
    private int sortNo;
    /*
     * 星级
     * */
    private int star;
    /*
     * Svga文件
     * */
    private String svga;
    /*
     * 视频MD5
     * */
    private String videoMd5;
    /*
     * 视频URL
     * */
    private String videoUrl;
    /*
     * 是否幸运类
     * */
    private boolean lucky;
    /*
     * 文本信息
     * */
    private String giftDesc;
    /*
     * 礼物tab
     * */
    private int giftTab;

    /*
     * 数量
     * */
    @Column(ignore = true)
    private int quantity;

    /*
     * 扩展
     * */
    @Column(ignore = true)
    private List<SvgaExt> svgaExtra;

    /** Start time and running count of the combo this gift was last sent in; not stored. */
    @Column(ignore = true)
    private Long giftContinuousTime;
    /**
     * Boxed like giftContinuousTime, so null means no value has been set. writeToParcel skips both
     * combo fields, so they come back null after a Parcel round trip.
     */
    @Column(ignore = true)
    private Integer giftContinuousNum;

    /**
     * May return null, and unboxing that into a long throws NullPointerException, so callers need
     * a null check first.
     */
    public Long getGiftContinuousTime() {
        return giftContinuousTime;
    }

    public void setGiftContinuousTime(Long giftContinuousTime) {
        this.giftContinuousTime = giftContinuousTime;
    }

    public Integer getGiftContinuousNum() {
        return giftContinuousNum;
    }

    public void setGiftContinuousNum(Integer giftContinuousNum) {
        this.giftContinuousNum = giftContinuousNum;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit one keeps new GiftConfigAppResp() available.
     */
    public GiftConfigAppResp() {
    }

    /**
     * Parcel calls createFromParcel to rebuild one gift through the Parcel constructor, and
     * newArray to allocate an empty typed array of the requested size.
     */
    public static final Creator<GiftConfigAppResp> CREATOR = new Creator<GiftConfigAppResp>() {
        @Override
        public GiftConfigAppResp createFromParcel(Parcel source) {
            return new GiftConfigAppResp(source);
        }

        @Override
        public GiftConfigAppResp[] newArray(int size) {
            return new GiftConfigAppResp[size];
        }
    };

    public int getCoinType() {
        return coinType;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftTab() {
        return giftTab;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getImage() {
        return image;
    }

    public int getImageType() {
        return imageType;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSortNo() {
        return sortNo;
    }

    public int getStar() {
        return star;
    }

    public String getSvga() {
        return svga;
    }

    public List<SvgaExt> getSvgaExtra() {
        return svgaExtra;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isLucky() {
        return lucky;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftTab(int giftTab) {
        this.giftTab = giftTab;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setLucky(boolean lucky) {
        this.lucky = lucky;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public void setSvgaExtra(List<SvgaExt> svgaExtra) {
        this.svgaExtra = svgaExtra;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Prints quantity and svgaExtra even though LitePal does not store them, but leaves out both
     * combo fields. lucky, giftTab and quantity are quoted like strings although they are boolean
     * and int.
     */
    @Override
    public String toString() {
        return "GiftConfigAppResp{" +
                "coinType=" + coinType +
                ", diamond=" + diamond +
                ", giftId=" + giftId +
                ", giftName='" + giftName + '\'' +
                ", giftType=" + giftType +
                ", image='" + image + '\'' +
                ", imageType=" + imageType +
                ", sortNo=" + sortNo +
                ", star=" + star +
                ", svga='" + svga + '\'' +
                ", videoMd5='" + videoMd5 + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", lucky='" + lucky + '\'' +
                ", giftDesc='" + giftDesc + '\'' +
                ", giftTab='" + giftTab + '\'' +
                ", quantity='" + quantity + '\'' +
                ", svgaExtra='" + svgaExtra + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in GiftConfigAppResp(Parcel). A field added,
     * removed or moved in one must change in the other at the same position, or every value read
     * after that point lands on the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coinType);
        dest.writeInt(this.diamond);
        dest.writeInt(this.giftId);
        dest.writeString(this.giftName);
        dest.writeInt(this.giftType);
        dest.writeString(this.image);
        dest.writeInt(this.imageType);
        dest.writeInt(this.sortNo);
        dest.writeInt(this.star);
        dest.writeString(this.svga);
        dest.writeString(this.videoMd5);
        dest.writeString(this.videoUrl);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the reading
        // constructor decodes it with an == 1 test.
        dest.writeByte(this.lucky ? (byte) 1 : (byte) 0);
        dest.writeString(this.giftDesc);
        dest.writeInt(this.giftTab);
        // quantity and svgaExtra are parceled although LitePal ignores them, so they survive
        // passing to another component but not a save and reload from the database.
        dest.writeInt(this.quantity);
        // Each element is written through SvgaExt.writeToParcel. A null list is written as length
        // -1, which createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.svgaExtra);
    }

    public GiftConfigAppResp(Parcel in) {
        this.coinType = in.readInt();
        this.diamond = in.readInt();
        this.giftId = in.readInt();
        this.giftName = in.readString();
        this.giftType = in.readInt();
        this.image = in.readString();
        this.imageType = in.readInt();
        this.sortNo = in.readInt();
        this.star = in.readInt();
        this.svga = in.readString();
        this.videoMd5 = in.readString();
        this.videoUrl = in.readString();
        // Any byte other than 1 reads as false.
        this.lucky = in.readByte() == 1;
        this.giftDesc = in.readString();
        this.giftTab = in.readInt();
        this.quantity = in.readInt();
        // Rebuilds each element with SvgaExt.CREATOR, matching the writeTypedList call that wrote
        // the list.
        this.svgaExtra = in.createTypedArrayList(SvgaExt.CREATOR);
    }
}
