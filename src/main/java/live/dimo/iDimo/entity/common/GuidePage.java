/*
 * LitePal model holding one configuration row keyed by configId, with four boolean flags, two long
 * counters and an int giftCode. The accessors read and write fields directly without validation.
 * No code here ties the flags or counters to each other.
 */
package live.dimo.iDimo.entity.common;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class GuidePage extends LitePalSupport {

    /**
     * The unique constraint allows only one row per configId. A column default of 1 is declared
     * for the table, while the Java field itself starts at 0 until setConfigId is called.
     */
    @Column(defaultValue = "1", unique = true)
    private int configId;

    private boolean homeMe;
    private boolean homeRoom;
    private boolean homeMyRoom;
    private boolean chatRoom;

    /**
     * The long type keeps large totals from wrapping at the int limit; the setters still accept
     * any value, including negatives.
     */
    private long gmRevenue;
    private long kdRevenue;
    private int  giftCode;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public boolean isHomeMe() {
        return homeMe;
    }

    public void setHomeMe(boolean homeMe) {
        this.homeMe = homeMe;
    }

    public boolean isHomeRoom() {
        return homeRoom;
    }

    public void setHomeRoom(boolean homeRoom) {
        this.homeRoom = homeRoom;
    }

    public boolean isHomeMyRoom() {
        return homeMyRoom;
    }

    public void setHomeMyRoom(boolean homeMyRoom) {
        this.homeMyRoom = homeMyRoom;
    }

    public boolean isChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(boolean chatRoom) {
        this.chatRoom = chatRoom;
    }

    public long getGmRevenue() {
        return gmRevenue;
    }

    public void setGmRevenue(long gmRevenue) {
        this.gmRevenue = gmRevenue;
    }

    public long getKdRevenue() {
        return kdRevenue;
    }

    public void setKdRevenue(long kdRevenue) {
        this.kdRevenue = kdRevenue;
    }

    public int getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(int giftCode) {
        this.giftCode = giftCode;
    }
}
