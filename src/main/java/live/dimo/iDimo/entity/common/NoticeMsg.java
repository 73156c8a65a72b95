/*
 * LitePal model holding four long IDs (giftTaskId, kingdomId, localGid, localKid) and two ints
 * (closeFlag, userCode). Each field is a plain column with a getter and setter. No method compares
 * or links the values.
 */
package live.dimo.iDimo.entity.common;

import org.litepal.crud.LitePalSupport;

public class NoticeMsg extends LitePalSupport {
    private long giftTaskId;
    private long kingdomId;

    /**
     * As an int field, it is 0 on a new instance until setCloseFlag is called.
     */
    private int closeFlag;
    private long localGid;
    private long localKid;
    private int userCode;

    public int getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(int closeFlag) {
        this.closeFlag = closeFlag;
    }

    public long getGiftTaskId() {
        return giftTaskId;
    }

    public void setGiftTaskId(long giftTaskId) {
        this.giftTaskId = giftTaskId;
    }

    public long getKingdomId() {
        return kingdomId;
    }

    public void setKingdomId(long kingdomId) {
        this.kingdomId = kingdomId;
    }

    public long getLocalGid() {
        return localGid;
    }

    public void setLocalGid(long localGid) {
        this.localGid = localGid;
    }

    public long getLocalKid() {
        return localKid;
    }

    public void setLocalKid(long localKid) {
        this.localKid = localKid;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }
}
