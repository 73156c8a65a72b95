/*
 * Records one gift's downloadable assets as a LitePal row: remote SVGA and video references and
 * the video MD5, next to local path fields that start empty. obtain builds a fresh record from a
 * GiftConfigAppResp, and the path setters fill in the local side later.
 */
package live.dimo.iDimo.entity.gift;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 礼物
 */
public class GiftInfo extends LitePalSupport {
    private int giftId;
    /*
     *大图
     * */
    private String imageBig;
    /*
     *大图本地路径
     * */
    private String imageBigPath;
    /*
     * 礼物视频下载URL
     * */
    private String videoUrl;
    /*
     * 礼物视频下载本地地址
     * */
    private String videoLocalPath;
    /*
     * 礼物视频下载MD5
     * */
    private String videoMd5;
    /*
     *下载时间
     * */
    @Column(ignore = true)
    private long downloadTime;

    /**
     * Copies giftId, videoUrl and videoMd5, and stores the response's svga value as imageBig.
     * imageBigPath and videoLocalPath stay null, downloadTime stays 0, and nothing is saved.
     */
    public static GiftInfo obtain(GiftConfigAppResp giftResp) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setGiftId(giftResp.getGiftId());
        giftInfo.setImageBig(giftResp.getSvga());
        giftInfo.setVideoUrl(giftResp.getVideoUrl());
        giftInfo.setVideoMd5(giftResp.getVideoMd5());
        return giftInfo;
    }

    /**
     * LitePal ignores downloadTime, so an instance loaded from the database reads 0 here until it
     * is set again.
     */
    public long getDownloadTime() {
        return downloadTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getImageBig() {
        return imageBig;
    }

    public String getImageBigPath() {
        return imageBigPath;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    /**
     * Returns an empty string instead of null, so comparing against a computed MD5 needs no null
     * check.
     */
    public String getVideoMd5() {
        return videoMd5 == null ? "" : videoMd5;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setImageBig(String imageBig) {
        this.imageBig = imageBig;
    }

    public void setImageBigPath(String imageBigPath) {
        this.imageBigPath = imageBigPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Prints the raw videoMd5 field, so a missing value shows as null here even though getVideoMd5
     * returns an empty string.
     */
    @Override
    public String toString() {
        return "GiftInfo{" +
                "giftId=" + giftId +
                ", imageBig='" + imageBig + '\'' +
                ", imageBigPath='" + imageBigPath + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoLocalPath='" + videoLocalPath + '\'' +
                ", videoMd5='" + videoMd5 + '\'' +
                ", downloadTime=" + downloadTime +
                '}';
    }
}
