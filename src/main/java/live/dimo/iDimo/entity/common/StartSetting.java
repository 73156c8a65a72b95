/*
 * LitePal model of a start-up configuration row keyed by a unique configId. It holds 32 settings
 * stored as strings plus a list of strings. Three more fields, cstmSrvs, regionalCountryList and
 * kingdomPrize, are marked ignored and exist only on the object in memory, so they are not
 * restored when a row is read back. Accessors pass references in and out without parsing or
 * checks. Any conversion of the string values to numbers or flags is left to callers.
 */
package live.dimo.iDimo.entity.common;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class StartSetting extends LitePalSupport {
    /**
     * Because the column is unique, the table keeps at most one row per configId. The declared
     * table default is 1, while the Java field starts at 0 until setConfigId runs.
     */
    @Column(defaultValue = "1", unique = true)
    private int configId;

    private String storeType;
    private String gmIndex;
    /**
     * Time, count and switch values such as this one are kept as raw strings. A value like "30"
     * must be parsed by the caller, and nothing here catches a null or non-numeric string.
     */
    private String mxRfrsh5xx;
    private String refreshTcpTime;
    private String refreshHttpTime;
    private String cpConfig;
    private String giftTaskDisable;

    private String cdnUrlPre;
    private String accountLoginDisable;
    private String expEnable;
    private String inRoomCode;

    /**
     * The value is stored as given; no method in this class splits or decodes it.
     */
    private String funcSwitch;
    private String versionGift;
    private String versionLevel;
    private String versionCountry;

    private String onlineRoom;
    private String versionEmoji;

    private String soc;
    private String selfGiftEnable;
    private String giftTabListChat;

    private String giftTabList;
    private String sexNvDefIcon;
    private String sexNanDefIcon;

    private String commImgP;
    private String icoImgP;
    private String lnkFaq;

    private String vipRuleImg;
    private String chrmRlImg;
    private String roomListBg;

    private String rcmdRefInterval;
    private String uploadLimit;

    /**
     * LitePal ignores this list, so it is never written to the table. It is present only on
     * objects that were filled in memory.
     */
    @Column(ignore = true)
    private List<CustomerBean> cstmSrvs;
    /**
     * Also ignored: Country entries placed here are not saved through this row, even though
     * Country is itself a LitePal model.
     */
    @Column(ignore = true)
    private List<Country> regionalCountryList;
    /**
     * A plain string, yet excluded from the table, unlike the other string settings.
     */
    @Column(ignore = true)
    private String kingdomPrize;

    /**
     * This field is not marked ignored, so unlike the two lists above it is part of what LitePal
     * maps for this model.
     */
    private List<String> encryptUrl;

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getRcmdRefInterval() {
        return rcmdRefInterval;
    }

    public void setRcmdRefInterval(String rcmdRefInterval) {
        this.rcmdRefInterval = rcmdRefInterval;
    }

    public String getUploadLimit() {
        return uploadLimit;
    }

    public void setUploadLimit(String uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    public String getChrmRlImg() {
        return chrmRlImg;
    }

    public void setChrmRlImg(String chrmRlImg) {
        this.chrmRlImg = chrmRlImg;
    }

    public String getVersionLevel() {
        return versionLevel;
    }

    public void setVersionLevel(String versionLevel) {
        this.versionLevel = versionLevel;
    }

    public String getVersionCountry() {
        return versionCountry;
    }

    public void setVersionCountry(String versionCountry) {
        this.versionCountry = versionCountry;
    }

    public String getVersionGift() {
        return versionGift;
    }

    public void setVersionGift(String versionGift) {
        this.versionGift = versionGift;
    }

    public String getVipRuleImg() {
        return vipRuleImg;
    }

    public void setVipRuleImg(String vipRuleImg) {
        this.vipRuleImg = vipRuleImg;
    }

    public String getSexNanDefIcon() {
        return sexNanDefIcon;
    }

    public void setSexNanDefIcon(String sexNanDefIcon) {
        this.sexNanDefIcon = sexNanDefIcon;
    }

    public String getSexNvDefIcon() {
        return sexNvDefIcon;
    }

    public void setSexNvDefIcon(String sexNvDefIcon) {
        this.sexNvDefIcon = sexNvDefIcon;
    }

    public String getLnkFaq() {
        return lnkFaq;
    }

    public void setLnkFaq(String lnkFaq) {
        this.lnkFaq = lnkFaq;
    }

    public String getRoomListBg() {
        return roomListBg;
    }

    public void setRoomListBg(String roomListBg) {
        this.roomListBg = roomListBg;
    }

    public String getIcoImgP() {
        return icoImgP;
    }

    public void setIcoImgP(String icoImgP) {
        this.icoImgP = icoImgP;
    }

    public String getCommImgP() {
        return commImgP;
    }

    public void setCommImgP(String commImgP) {
        this.commImgP = commImgP;
    }

    public String getGiftTabList() {
        return giftTabList;
    }

    public void setGiftTabList(String giftTabList) {
        this.giftTabList = giftTabList;
    }

    public String getGiftTabListChat() {
        return giftTabListChat;
    }

    public void setGiftTabListChat(String giftTabListChat) {
        this.giftTabListChat = giftTabListChat;
    }

    public String getSelfGiftEnable() {
        return selfGiftEnable;
    }

    public void setSelfGiftEnable(String selfGiftEnable) {
        this.selfGiftEnable = selfGiftEnable;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getVersionEmoji() {
        return versionEmoji;
    }

    public void setVersionEmoji(String versionEmoji) {
        this.versionEmoji = versionEmoji;
    }

    public String getOnlineRoom() {
        return onlineRoom;
    }

    public void setOnlineRoom(String onlineRoom) {
        this.onlineRoom = onlineRoom;
    }

    public String getInRoomCode() {
        return inRoomCode;
    }

    public void setInRoomCode(String inRoomCode) {
        this.inRoomCode = inRoomCode;
    }

    public String getExpEnable() {
        return expEnable;
    }

    public void setExpEnable(String expEnable) {
        this.expEnable = expEnable;
    }

    public String getCdnUrlPre() {
        return cdnUrlPre;
    }

    public void setCdnUrlPre(String cdnUrlPre) {
        this.cdnUrlPre = cdnUrlPre;
    }

    public String getGmIndex() {
        return gmIndex;
    }

    public void setGmIndex(String gmIndex) {
        this.gmIndex = gmIndex;
    }

    public String getGmInf() {
        return gmInf;
    }

    public void setGmInf(String gmInf) {
        this.gmInf = gmInf;
    }

    /**
     * This is an ordinary persisted string like the others. Java resolves it even though it is
     * declared after its accessors.
     */
    private String gmInf;


    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public String getFuncSwitch() {
        return funcSwitch;
    }

    public void setFuncSwitch(String funcSwitch) {
        this.funcSwitch = funcSwitch;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<String> getEncryptUrl() {
        return encryptUrl;
    }

    /**
     * Stores the given list as is, and the caller keeps a shared reference to it.
     */
    public void setEncryptUrl(List<String> encryptUrl) {
        this.encryptUrl = encryptUrl;
    }

    public String getGiftTaskDisable() {
        return giftTaskDisable;
    }

    public void setGiftTaskDisable(String giftTaskDisable) {
        this.giftTaskDisable = giftTaskDisable;
    }

    public String getMxRfrsh5xx() {
        return mxRfrsh5xx;
    }

    public void setMxRfrsh5xx(String mxRfrsh5xx) {
        this.mxRfrsh5xx = mxRfrsh5xx;
    }

    public String getRefreshHttpTime() {
        return refreshHttpTime;
    }

    public void setRefreshHttpTime(String refreshHttpTime) {
        this.refreshHttpTime = refreshHttpTime;
    }

    public String getRefreshTcpTime() {
        return refreshTcpTime;
    }

    public void setRefreshTcpTime(String refreshTcpTime) {
        this.refreshTcpTime = refreshTcpTime;
    }

    public String getCpConfig() {
        return cpConfig;
    }

    public void setCpConfig(String cpConfig) {
        this.cpConfig = cpConfig;
    }

    /**
     * Returns null unless setCstmSrvs was called on this instance. Instances loaded from the table
     * are no exception, since the field is not stored.
     */
    public List<CustomerBean> getCstmSrvs() {
        return cstmSrvs;
    }

    /**
     * Replaces the reference; passing null clears it for this object only.
     */
    public void setCstmSrvs(List<CustomerBean> cstmSrvs) {
        this.cstmSrvs = cstmSrvs;
    }

    public String getAccountLoginDisable() {
        return accountLoginDisable;
    }

    public void setAccountLoginDisable(String accountLoginDisable) {
        this.accountLoginDisable = accountLoginDisable;
    }

    /**
     * Returns the stored reference, as getEncryptUrl does. It is null on an object read from the
     * table, because the field is not stored.
     */
    public List<Country> getRegionalCountryList() {
        return regionalCountryList;
    }

    public void setRegionalCountryList(List<Country> regionalCountryList) {
        this.regionalCountryList = regionalCountryList;
    }

    public String getKingdomPrize() {
        return kingdomPrize;
    }

    /**
     * Setting this changes only this instance; saving the row does not persist it.
     */
    public void setKingdomPrize(String kingdomPrize) {
        this.kingdomPrize = kingdomPrize;
    }
}
