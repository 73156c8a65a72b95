/*
 * LitePal model that stores two strings, gmId and url, as one table row; its accessors read and
 * write them without checks.
 */
package live.dimo.iDimo.entity.common;

import org.litepal.crud.LitePalSupport;

public class CaBean extends LitePalSupport {
    private String gmId;
    private String url;

    public String getGmId() {
        return gmId;
    }

    public void setGmId(String gmId) {
        this.gmId = gmId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
