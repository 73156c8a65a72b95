/*
 * Records one video's remote URL, local file path and MD5 string as a LitePal-persisted row, read
 * and saved through the inherited LitePal methods. The download time lives only in memory and is
 * not stored.
 */
package live.dimo.iDimo.entity.resource;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class VideoInfo extends LitePalSupport {

    private String videoUrl;

    private String videoLocalPath;

    private String videoMd5;

    /**
     * This is not a table column, so a record read back from the database has it at 0.
     */
    @Column(ignore = true)
    private long downloadTime;

    public long getDownloadTime() {
        return downloadTime;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    /**
     * Returns an empty string instead of null when no MD5 was set, so callers can compare or print
     * it without a null check. toString still shows the raw null.
     */
    public String getVideoMd5() {
        return videoMd5 == null?"":videoMd5;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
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

    @Override
    public String toString() {
        return "VideoInfo{" +
                "videoUrl='" + videoUrl + '\'' +
                ", videoLocalPath='" + videoLocalPath + '\'' +
                ", videoMd5='" + videoMd5 + '\'' +
                ", downloadTime=" + downloadTime +
                '}';
    }
}
