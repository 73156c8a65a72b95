/*
 * Caches a compact user profile as a LitePal row keyed by targetId, the string form of userCode.
 * saveOrUpdateByNetwork is the main path: it loads any cached row through LitePalUtil, overlays
 * the fields the network AppUserInfoDetail carries, stamps updateTime, then saves through
 * LitePalUtil. The merge never writes gifAvatar, sayHi, replyHe or sayFollow, so these keep the
 * cached row's values. live is held in memory only. getAvatar turns the stored avatar values into
 * a display URL.
 */
package live.dimo.iDimo.entity.user;

import android.text.TextUtils;

import live.dimo.iDimo.app.utils.LitePalUtil;
import live.dimo.iDimo.common.ImageUrlConfig;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class AppUserInfoDetailSimple extends LitePalSupport {

    private int userCode;
    private int userShowCode;
    /**
     * Always the decimal text of userCode after a network merge, for example userCode 1024 gives
     * "1024". It is the key passed to LitePalUtil for lookup and save.
     */
    private String targetId;
    private int sex;
    private int charmLevel;
    private int richLevel;
    private String nickname;
    private String avatar;
    /**
     * The network merge never writes this field, so it stays as loaded from the cached row.
     */
    private String gifAvatar;
    private boolean followed;
    private boolean follower;
    private int identity;
    private long updateTime;
    /**
     * This is not a LitePal column, so it is never persisted, and a record loaded from the
     * database has it false.
     */
    @Column(ignore = true)
    private boolean live;

    private boolean hiRemindSwitch;
    private int kdRelation;
    private boolean sayHi;
    private boolean replyHe;
    private boolean sayFollow;

    private boolean showInMsgList;

    /**
     * Merges the network user detail into the cached record (identity defaults to 1)
     * and stores it when a user code is present.
     */
    public static AppUserInfoDetailSimple saveOrUpdateByNetwork(AppUserInfoDetail response) {
        // The lookup key comes from the response's user code. A null code makes String.valueOf
        // produce the text "null" as the key.
        AppUserInfoDetailSimple detailSimple = LitePalUtil.getAppUserInfoDetailSimpleByTargetId(String.valueOf(response.getUserCode()));
        // With no cached row, every field starts at its Java default: 0, false or null.
        if (detailSimple == null) detailSimple = new AppUserInfoDetailSimple();
        // Boxed fields are copied only when non-null, so a partial response keeps the cached
        // values for the fields it omits.
        if (response.getUserCode()!=null) detailSimple.userCode = response.getUserCode();
        if (response.getUserShowCode()!=null) detailSimple.userShowCode = response.getUserShowCode();
        // Derived after the merge, so a cached row keeps its key when the response lacks a user
        // code. A row found under 1024 with a null response code still gets "1024".
        detailSimple.targetId = String.valueOf(detailSimple.userCode);
        if (response.getSex()!=null) detailSimple.sex = response.getSex();
        if (response.getCharmLevel()!=null) detailSimple.charmLevel = response.getCharmLevel();
        if (response.getRichLevel()!=null) detailSimple.richLevel = response.getRichLevel();
        // nickname and avatar are copied without a null check, so a null in the response clears
        // the cached value.
        detailSimple.nickname = response.getNickname();
        detailSimple.avatar = response.getAvatar();
        if (response.getFollowed()!=null) detailSimple.followed = response.getFollowed();
        if (response.getFollower()!=null) detailSimple.follower = response.getFollower();
        // Unlike the other boxed fields, a missing identity does not keep the cached value but
        // resets it.
        if (response.getIdentity()!=null) detailSimple.identity = response.getIdentity();
        else detailSimple.identity = 1;
        if (response.getHiRemindSwitch()!=null) detailSimple.hiRemindSwitch = response.getHiRemindSwitch();
        if (response.getKdRelation()!=null) detailSimple.kdRelation = response.getKdRelation();
        if (response.getShowInMsgList()!=null) detailSimple.showInMsgList = response.getShowInMsgList();
        // Stamped on every call, even when the record is not saved.
        detailSimple.updateTime = System.currentTimeMillis();
        // Only a nonzero user code is stored. With no user code and no cached match, the object is
        // still returned, with userCode 0 and targetId "0", but it is never written.
        if (detailSimple.userCode != 0) {
            LitePalUtil.saveSimpleUserInfo(detailSimple, detailSimple.targetId);
        }
        return detailSimple;
    }

    /**
     * Prefers gifAvatar whenever it is non-empty; TextUtils.isEmpty treats null and "" alike.
     * Otherwise it falls back to avatar. Either value goes through ImageUrlConfig.getGlobalUrl,
     * unlike getAvatarNormal.
     */
    public String getAvatar() {
        if (!TextUtils.isEmpty(gifAvatar))
            return ImageUrlConfig.getGlobalUrl(gifAvatar);
        return ImageUrlConfig.getGlobalUrl(avatar);
    }

    /**
     * Returns the stored avatar as it is, with no gif preference and no URL conversion.
     */
    public String getAvatarNormal() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getGifAvatar() {
        return gifAvatar;
    }

    public int getIdentity() {
        return identity;
    }

    public int getKdRelation() {
        return kdRelation;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public int getSex() {
        return sex;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserCode() {
        return userCode;
    }

    public int getUserShowCode() {
        return userShowCode;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isFollower() {
        return follower;
    }

    public boolean isHiRemindSwitch() {
        return hiRemindSwitch;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isReplyHe() {
        return replyHe;
    }

    public boolean isSayFollow() {
        return sayFollow;
    }

    public boolean isSayHi() {
        return sayHi;
    }

    public boolean isShowInMsgList() {
        return showInMsgList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public void setGifAvatar(String gifAvatar) {
        this.gifAvatar = gifAvatar;
    }

    public void setHiRemindSwitch(boolean hiRemindSwitch) {
        this.hiRemindSwitch = hiRemindSwitch;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setKdRelation(int kdRelation) {
        this.kdRelation = kdRelation;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyHe(boolean replyHe) {
        this.replyHe = replyHe;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setSayFollow(boolean sayFollow) {
        this.sayFollow = sayFollow;
    }

    public void setSayHi(boolean sayHi) {
        this.sayHi = sayHi;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowInMsgList(boolean showInMsgList) {
        this.showInMsgList = showInMsgList;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public void setUserShowCode(int userShowCode) {
        this.userShowCode = userShowCode;
    }

    @Override
    public String toString() {
        // Leaves out live, hiRemindSwitch, kdRelation, sayHi, replyHe, sayFollow and
        // showInMsgList, so these do not show in logs.
        return "AppUserInfoDetailSimple{" +
                "userCode=" + userCode +
                ", userShowCode=" + userShowCode +
                ", targetId='" + targetId + '\'' +
                ", sex=" + sex +
                ", charmLevel=" + charmLevel +
                ", richLevel=" + richLevel +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gifAvatar='" + gifAvatar + '\'' +
                ", followed=" + followed +
                ", follower=" + follower +
                ", identity=" + identity +
                ", updateTime=" + updateTime +
                '}';
    }
}
