/*
 * Static access layer over LitePal's local database for app settings, the current user, gifts,
 * notices, guide pages and cached media records. Most lookups run a single-row where query on a
 * key column and return the first hit, or null; getGuidePage and getNoticeMsg instead create and
 * store a default row when none exists. Saves use saveOrUpdate on the same key column, so a second
 * save with an equal key updates the existing row rather than adding one. The StartSetting row is
 * also cached in memory in localSetting, which saveStartSetting and release clear, and several
 * getters parse JSON strings held in that setting.
 */
package live.dimo.iDimo.app.utils;

import app.dispatch2.DispatchCallback;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.common.GlobalParameter;
import live.dimo.iDimo.common.ImageUrlConfig;
import live.dimo.iDimo.entity.common.Country;
import live.dimo.iDimo.entity.common.CustomerBean;
import live.dimo.iDimo.entity.common.GuidePage;
import live.dimo.iDimo.entity.common.NoticeMsg;
import live.dimo.iDimo.entity.common.StartSetting;
import live.dimo.iDimo.entity.gift.GiftInfo;
import live.dimo.iDimo.entity.home.RoomListBG;
import live.dimo.iDimo.entity.home.UploadParams;
import live.dimo.iDimo.entity.resource.SvgaInfo;
import live.dimo.iDimo.entity.resource.VideoInfo;
import live.dimo.iDimo.entity.rich.LevelGiftPrize;
import live.dimo.iDimo.entity.user.AppUserInfo;
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple;
import live.dimo.iDimo.entity.user.CustomService;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public final class LitePalUtil {

    /**
     * Cached StartSetting from the row with configId 1; stays null until getStartSetting finds
     * that row, and is reset to null by release and by every saveStartSetting call.
     */
    private static StartSetting localSetting;

    /**
     * Never instantiated; every member is static.
     */
    private LitePalUtil() {}

    public static AppUserInfoDetailSimple getAppUserInfoDetailSimpleByTargetId(String targetId) {
        List<AppUserInfoDetailSimple> list = LitePal.where("targetId = ?", targetId)
            .limit(1)
            .find(AppUserInfoDetailSimple.class);
        // The limit(1) query yields at most one element; a null or empty list means nothing is
        // stored for this targetId, so null is returned.
        if(list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    public static Country getCountryByCode(String code) {
        // Null or empty codes return null without touching the database.
        if(TextUtils.isEmpty(code)) {
            return null;
        }

        List<Country> countryList = LitePal.where("code = ?", code)
            .limit(1)
            .find(Country.class);
        if(countryList != null && countryList.size() > 0) {
            return countryList.get(0);
        }

        return null;
    }

    public static synchronized AppUserInfo getCurrentUser() {
        // The current user is the row whose configId is 1, as written by updateCurrentUser; the
        // true flag asks LitePal for eager loading, so associated models are filled in as well.
        List<AppUserInfo> appUserInfos = LitePal.where("configId = ?", "1")
                .limit(1)
                .find(AppUserInfo.class, true);
        if(appUserInfos != null && appUserInfos.size() > 0) {
            return appUserInfos.get(0);
        }

        return null;
    }

    public static CustomService getCustomService(int userCode) {
        List<CustomService> customServiceList = LitePal.where("userCode = ?",
                String.valueOf(userCode))
                .limit(1)
                .find(CustomService.class);
        if(customServiceList != null && customServiceList.size() > 0) {
            return customServiceList.get(0);
        }

        return null;
    }

    /**
     * Synchronized on the class, so it runs one at a time with the other synchronized methods
     * here, such as getStartSetting and updateCurrentUser.
     */
    public static synchronized GiftInfo getGiftInfoById(int giftId) {
        List<GiftInfo> giftInfos = LitePal.where("giftId = ?", String.valueOf(giftId))
            .limit(1)
            .find(GiftInfo.class);
        if(giftInfos != null && giftInfos.size() > 0) {
            return giftInfos.get(0);
        }

        return null;
    }

    public static List<Integer> getGiftTabList() {
        try {
            StartSetting startSetting = getStartSetting();
            if(startSetting != null) {
                // The gift tab field holds a JSON array of integers, for example "[1,2,3]" giving
                // [1, 2, 3]; no stored setting, or any exception while parsing, which is caught
                // and logged, gives null.
                return JsonUtils.parseList(Integer.class, startSetting.getGiftTabList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<Integer> getGiftTabListChat() {
        try {
            StartSetting startSetting = getStartSetting();
            if(startSetting != null) {
                // Same parsing and null cases as getGiftTabList, over the chat gift tab JSON.
                return JsonUtils.parseList(Integer.class, startSetting.getGiftTabListChat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static synchronized GuidePage getGuidePage() {
        // Guide pages are keyed per user: configId holds the current user code here, not the fixed
        // 1 used for settings and the current user.
        List<GuidePage> guidePageList = LitePal.where("configId = ?",
                String.valueOf(UserDataCenter.INSTANCE.currentUserCode()))
                .limit(1)
                .find(GuidePage.class);
        if(guidePageList != null && guidePageList.size() > 0) {
            return guidePageList.get(0);
        }

        // With no row yet, a default GuidePage is stored under the current user code through
        // saveGuidePage and returned, so callers never receive null.
        GuidePage guidePage = new GuidePage();
        saveGuidePage(guidePage);
        return guidePage;
    }

    public static NoticeMsg getNoticeMsg(int userCode) {
        List<NoticeMsg> noticeMsgList = LitePal.where("userCode = ?", String.valueOf(userCode))
            .limit(1)
            .find(NoticeMsg.class);
        if(noticeMsgList != null && noticeMsgList.size() > 0) {
            return noticeMsgList.get(0);
        }

        // A missing notice row is created with this userCode and saved, so later calls return the
        // stored row instead of creating another.
        NoticeMsg noticeMsgNew = new NoticeMsg();
        noticeMsgNew.setUserCode(userCode);
        saveNoticeMsg(noticeMsgNew);
        return noticeMsgNew;
    }

    public static List<String> getRoomBgList() {
        List<String> roomBgList = new ArrayList<>();
        try {
            StartSetting startSetting = getStartSetting();
            if(startSetting != null) {
                String roomListBgJson = startSetting.getRoomListBg();
                // If parseObject returns null, the getList call throws, and the catch handles that
                // like a parse error, leaving the list empty.
                RoomListBG roomListBG = JsonUtils.parseObject(roomListBgJson, RoomListBG.class);
                roomBgList.addAll(roomListBG.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty list, from no setting, a parse failure or an empty list in the JSON, falls back
        // to these five bundled relative paths.
        if(roomBgList.isEmpty()) {
            roomBgList.add("img/rlbg/1.png");
            roomBgList.add("img/rlbg/2.png");
            roomBgList.add("img/rlbg/3.png");
            roomBgList.add("img/rlbg/4.png");
            roomBgList.add("img/rlbg/5.png");
        }
        return roomBgList;
    }

    public static synchronized StartSetting getStartSetting() {
        // A cached setting is returned without a query; a missing row leaves localSetting null, so
        // each call queries again until a setting is saved.
        if(localSetting != null) {
            return localSetting;
        }

        List<StartSetting> settingList = LitePal.where("configId = ?", "1")
                .limit(1)
                .find(StartSetting.class);
        if(settingList != null && settingList.size() > 0) {
            localSetting = settingList.get(0);
            return localSetting;
        }

        return localSetting;
    }

    /**
     * SVGA records are keyed by their URL, the same column saveSvgaInfo writes with.
     */
    public static SvgaInfo getSvgaInfoByKey(String key) {
        List<SvgaInfo> svgaInfoList = LitePal.where("svgaUrl = ?", key)
            .limit(1)
            .find(SvgaInfo.class);
        if(svgaInfoList != null && svgaInfoList.size() > 0) {
            return svgaInfoList.get(0);
        }

        return null;
    }

    public static UploadParams getUploadParams() {
        try {
            StartSetting startSetting = getStartSetting();
            if(startSetting != null) {
                String uploadLimitStr = startSetting.getUploadLimit();
                // uploadLimit holds UploadParams as JSON; no stored setting or a parse exception
                // gives null.
                return JsonUtils.parseObject(uploadLimitStr, UploadParams.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static VideoInfo getVideoInfoByKey(String key) {
        List<VideoInfo> videoInfoList = LitePal.where("videoUrl = ?", key)
            .limit(1)
            .find(VideoInfo.class);
        if(videoInfoList != null && videoInfoList.size() > 0) {
            return videoInfoList.get(0);
        }

        return null;
    }

    public static void release() {
        // Drops only the cached setting so the next getStartSetting reads from the database again;
        // stored rows stay as they are.
        localSetting = null;
    }

    public static void saveGiftInfo(GiftInfo giftInfo) {
        if(giftInfo == null) {
            return;
        }

        // Upsert by giftId: saving two GiftInfo objects with giftId 7 leaves one row, holding the
        // second object's values.
        giftInfo.saveOrUpdate("giftId = ?", String.valueOf(giftInfo.getGiftId()));
    }

    public static void saveGuidePage(GuidePage guidePage) {
        if(guidePage == null) {
            return;
        }

        // configId is overwritten with the current user code before saving, so the page lands
        // under the same key getGuidePage queries.
        int currentUserCode = UserDataCenter.INSTANCE.currentUserCode();
        guidePage.setConfigId(currentUserCode);
        guidePage.saveOrUpdate("configId = ?", String.valueOf(currentUserCode));
    }

    public static void saveNoticeMsg(NoticeMsg noticeMsg) {
        if(noticeMsg == null) {
            return;
        }

        noticeMsg.saveOrUpdate("userCode = ?", String.valueOf(noticeMsg.getUserCode()));
    }

    public static void saveSimpleUserInfo(AppUserInfoDetailSimple userInfo, String targetId) {
        // A null targetId skips the save.
        if(targetId == null) {
            return;
        }

        // Saved asynchronously, so the row may not exist yet when this method returns; the outcome
        // is handed to the DispatchCallback.
        userInfo.saveOrUpdateAsync("targetId = ?", targetId).listen(new DispatchCallback(0));
    }

    /** DispatchCallback's SaveCallback: the result of saveSimpleUserInfo's save, ignored. */
    public static void onSaveFinished(boolean success) {
    }

    public static synchronized void saveStartSetting(StartSetting startSetting) {
        // Cleared before the null check, so even a null argument makes the next getStartSetting
        // reload from the database.
        localSetting = null;
        if(startSetting == null) {
            return;
        }

        List<CustomerBean> cstmSrvList = startSetting.getCstmSrvs();
        // Null or empty lists leave the previous global values in place rather than clearing them.
        if(cstmSrvList != null && !cstmSrvList.isEmpty()) {
            GlobalParameter.INSTANCE.setCstmSrvs(cstmSrvList);
        }

        List<Country> countryList = startSetting.getRegionalCountryList();
        if(countryList != null && !countryList.isEmpty()) {
            GlobalParameter.INSTANCE.setRegionalCountryList(countryList);
        }

        // kingdomPrize holds a JSON array of LevelGiftPrize objects.
        List<LevelGiftPrize> levelGiftPrizeList =
            JsonUtils.parseList(LevelGiftPrize.class, startSetting.getKingdomPrize());

        if(levelGiftPrizeList != null && !levelGiftPrizeList.isEmpty()) {
            GlobalParameter globalParameter = GlobalParameter.INSTANCE;
            // The global prize list is cleared and refilled in place, so code holding a reference
            // to that list sees the new contents.
            globalParameter.getKingdomPrize().clear();
            globalParameter.getKingdomPrize().addAll(levelGiftPrizeList);
        }

        // Runs on every save, passing whatever getCdnUrlPre returns to the image URL prefix.
        ImageUrlConfig.setFileUrlPrefix(startSetting.getCdnUrlPre());

        // configId 1 marks the single settings row, so each save replaces the previous setting
        // under the key getStartSetting queries.
        startSetting.setConfigId(1);
        startSetting.saveOrUpdate("configId = ?", "1");
    }

    public static void saveSvgaInfo(SvgaInfo svgaInfo) {
        // Records without a URL are skipped because the URL is their lookup key.
        if(svgaInfo == null || svgaInfo.getSvgaUrl() == null) {
            return;
        }

        svgaInfo.saveOrUpdate("svgaUrl = ?", svgaInfo.getSvgaUrl());
    }

    public static void saveVideoInfo(VideoInfo videoInfo) {
        if(videoInfo == null || videoInfo.getVideoUrl() == null) {
            return;
        }

        videoInfo.saveOrUpdate("videoUrl = ?", videoInfo.getVideoUrl());
    }

    /**
     * With clear, every stored AppUserInfo is deleted asynchronously and the user is saved only
     * after that finishes, so this method returns before either is done; without clear, the row
     * with configId 1 is upserted synchronously.
     */
    public static synchronized void updateCurrentUser(final AppUserInfo userInfo, boolean clear) {
        if(clear) {
            // Remove all stored users first, then store the given one as the current user
            LitePal.deleteAllAsync(AppUserInfo.class).listen(new UpdateOrDeleteCallback() {
                @Override
                public void onFinish(int rowsAffected) {
                    // A null user with clear set just leaves the table empty, so getCurrentUser
                    // then returns null.
                    if(userInfo != null) {
                        userInfo.setConfigId(1);
                        // A plain save is used since the table was just emptied; its result is
                        // ignored.
                        userInfo.saveAsync().listen(success -> { });
                    }
                }
            });
        }
        else if(userInfo != null) {
            userInfo.setConfigId(1);
            userInfo.saveOrUpdate("configId = ?", "1");
        }
    }
}
