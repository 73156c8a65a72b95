/*
 * Holds one SVGA animation's remote URL and its local file path as a LitePal-persisted row, so the
 * pair can be saved and read back through the inherited LitePal methods. The download time is kept
 * in memory only.
 */
package live.dimo.iDimo.entity.resource;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SvgaInfo extends LitePalSupport {

    private String svgaUrl;

    private String svgaLocalPath;

    /**
     * This field is excluded from the LitePal table, so it is 0 on any record loaded from the
     * database until it is set again.
     */
    @Column(ignore = true)
    private long downloadTime;

    public long getDownloadTime() {
        return downloadTime;
    }

    public String getSvgaLocalPath() {
        return svgaLocalPath;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setSvgaLocalPath(String svgaLocalPath) {
        this.svgaLocalPath = svgaLocalPath;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    @Override
    public String toString() {
        return "SvgaInfo{" +
                "svgaUrl='" + svgaUrl + '\'' +
                ", svgaLocalPath='" + svgaLocalPath + '\'' +
                ", downloadTime=" + downloadTime +
                '}';
    }
}
