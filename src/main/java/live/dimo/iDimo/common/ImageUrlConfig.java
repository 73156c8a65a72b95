/*
 * Builds CDN URLs for level badges, medals and avatar frames, completes relative paths, and
 * appends resize or thumbnail query parameters. Every asset builder first calls initOOSUrlPrefix,
 * which lazily fills the shared static prefix, thumbnail parameters and version string from the
 * stored StartSetting. getMiddleImgUrl and getMiniImgUrl do not call it, so they only append
 * parameters once some other method has initialised them. The LocalMedia helpers choose a file
 * path, suffix or generated name for a picked image or video.
 */
package live.dimo.iDimo.common;


import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import json.JsonUtils;

import live.dimo.iDimo.api.ApiRequestHelper;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.utils.LitePalUtil;
import live.dimo.iDimo.entity.common.StartSetting;

import textutil.NumberPadUtil;

/**
 * 网络图片拼接类
 */
public final class ImageUrlConfig {

    /**
     * Query fragments for thumbnails. They are loaded only while cdnUrlPre is still empty, so if
     * setFileUrlPrefix runs first they stay null and the thumbnail methods return URLs unchanged.
     */
    private static String mini;
    private static String common;

    /**
     * Comes from setFileUrlPrefix or from StartSetting. If both leave it empty, it falls back to
     * OOS_DEFAULT_PREFIX, so after initOOSUrlPrefix it is never empty.
     */
    private static String cdnUrlPre;

    private ImageUrlConfig() {

    }

    /**
     * Inserted between the prefix and every asset path, giving prefix + "/" + aid + "/img/...".
     */
    public static String getAidPath() {
        return "/" + UserDataCenter.INSTANCE.getAid();
    }

    public static void setFileUrlPrefix(String prefix) {
        cdnUrlPre = prefix;
    }

    private static String OOS_DEFAULT_PREFIX = "https://cdn-uat.example";
    /**
     * Appended after "?" on asset URLs to tell versions apart. When the setting is missing it
     * becomes "", so the query is left blank but versionLevel is not looked up again.
     */
    private static String versionLevel;

    public static String getCdnUrlPre() {
        initOOSUrlPrefix();
        return cdnUrlPre;
    }

    /**
     * The order matters: the stored setting is tried first and the default prefix applies only
     * afterwards. Once cdnUrlPre and versionLevel are set, later calls do no lookups.
     */
    private static void initOOSUrlPrefix() {
        if (TextUtils.isEmpty(cdnUrlPre)) {
            StartSetting startSetting = LitePalUtil.getStartSetting();
            if (startSetting != null) {
                cdnUrlPre = startSetting.getCdnUrlPre();
                mini = startSetting.getIcoImgP();
                common = startSetting.getCommImgP();
            }
        }

        if (versionLevel == null) {
            StartSetting startSetting = LitePalUtil.getStartSetting();
            if (startSetting != null) {
                versionLevel = startSetting.getVersionLevel();
            }
            if (versionLevel == null) {
                versionLevel = "";
            }
        }

        if (TextUtils.isEmpty(cdnUrlPre)) {
            cdnUrlPre = OOS_DEFAULT_PREFIX;
        }
    }

    public static String getVipLevel(int vipLevel, boolean isSubRole) {
        initOOSUrlPrefix();
        // For example, getVipLevel(3, true) yields prefix + "/" + aid +
        // "/img/level/vip_sub_3.png?" + versionLevel.
        return cdnUrlPre + getAidPath() + "/img/level/vip_" + (isSubRole ? "sub_" : "") + vipLevel + ".png?" + versionLevel;
    }

    public static String getPKAvatar(String avatarPk) {
        initOOSUrlPrefix();
        return cdnUrlPre + getAidPath() + "/img/avatarframe/pk_" + avatarPk + "_avatarframe.svga?"+versionLevel;
    }

    public static String getVipLevelBg(int vipLevel) {
        initOOSUrlPrefix();
        return cdnUrlPre + getAidPath() + "/img/infocard/vip_" + vipLevel + ".png?"+versionLevel;
    }

    public static String getRichLevel(int richLevel) {
        initOOSUrlPrefix();
       // One image covers 20 levels: 0–19 map to 1, 20–39 to 2, and 45 maps to 3.
       int rL=richLevel/20+1;
        return cdnUrlPre + getAidPath() + "/img/level/rich_" + rL + ".png?"+versionLevel;
    }

    public static String getRichLevelTop(int richLevel) {
        initOOSUrlPrefix();
        int rL=richLevel/20+1;
        return cdnUrlPre + getAidPath() + "/img/infocard/" + rL + ".png?"+versionLevel;
    }

    public static String getCharmLevel(int charmLevel) {
        initOOSUrlPrefix();
        int cl=charmLevel/20+1;
        return cdnUrlPre + getAidPath() + "/img/level/charm_"+cl +".png?"+versionLevel;
    }

    public static String getCharmLevelConfig() {
        String languageStr = ApiRequestHelper.INSTANCE.getLanguage();
        if (TextUtils.isEmpty(languageStr)) {
            languageStr = "en";
        } else {
            // The check is a case-insensitive substring test: any code containing "ar" maps to
            // "ar", and every other code, including an empty one, maps to "en".
            languageStr = languageStr.toLowerCase(Locale.US);
            if (languageStr.contains("ar")) {
                languageStr = "ar";
            } else {
                languageStr = "en";
            }
        }
        initOOSUrlPrefix();

        return cdnUrlPre + getAidPath() + "/img/level/conf_level_charm_"+languageStr +".png?"+versionLevel;
    }

    public static String getMedalsUrl(int gloryLevel) {
        initOOSUrlPrefix();
        return cdnUrlPre + getAidPath() + "/img/medal/gm_" + gloryLevel + ".png?"+versionLevel;
    }


    /**
     * 通过不完整路径获取完整路径Url
     */
    public static String getGlobalUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        // Any string starting with "http" counts as absolute. Other paths are joined to the prefix
        // with exactly one slash, so "img/a.png" and "/img/a.png" both give prefix + "/img/a.png".
        if (path.startsWith("http")) {
            return path;
        }
        initOOSUrlPrefix();

        if (path.startsWith("/")) {
            return JsonUtils.concat(new StringBuilder(), cdnUrlPre, path);
        } else {
            return JsonUtils.concat(new StringBuilder(), cdnUrlPre, "/", path);
        }
    }

    public static String getImageUrlBySizeFixed(String url, int width, int height) {
        String globalUrl = getGlobalUrl(url);
        initOOSUrlPrefix();

        // Parameters are added only to URLs on this CDN that carry no processing parameter yet.
        // For example, ("/a.png", 100, 50) gives prefix +
        // "/a.png?x-image-process=image/resize,m_fixed,w_100,h_50". An empty input stays "",
        // because the prefix is never empty.
        if (globalUrl.startsWith(cdnUrlPre) && !globalUrl.contains("x-oss-process=image") && !globalUrl.contains("x-image-process=image")) {
            globalUrl = globalUrl + (globalUrl.contains("?") ? "&" : "?") + "x-image-process=image/resize,m_fixed,w_" + width + ",h_" + height;
        }
        return globalUrl;
    }

    public static String getImageUrlBySizeFill(String url, int width, int height) {
        String globalUrl = getGlobalUrl(url);
        initOOSUrlPrefix();

        // Same rule as the fixed variant, but it uses m_fill.
        if (globalUrl.startsWith(cdnUrlPre) && !globalUrl.contains("x-oss-process=image") && !globalUrl.contains("x-image-process=image")) {
            globalUrl = globalUrl + (globalUrl.contains("?") ? "&" : "?") + "x-image-process=image/resize,m_fill,w_" + width + ",h_" + height;
        }
        return globalUrl;
    }

    public static String svgaToPng(String svgaPath) {
        if (TextUtils.isEmpty(svgaPath)) {
            return null;
        }

        // Replaces every ".svga" occurrence, not just the extension. A null or empty input returns
        // null.
        return svgaPath.replace(".svga", ".png");
    }

    public static boolean isSvga(String url) {
        // Unlike isMp4, this checks the bare suffix "svga" without a dot.
        return !TextUtils.isEmpty(url) && url.endsWith("svga");
    }

    public static boolean isMp4(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".mp4");
    }

    public static String getLocalFilePath(LocalMedia localMedia) {
        String filePath = null;
        // Priority is compressed, then cropped, then original. If none of these gives a path, the
        // available path is used, then the raw path. Content URIs are swapped for the real path.
        if (localMedia.isCompressed()) {
            // 优先显示压缩图path也就是压缩路径
            filePath = localMedia.getCompressPath();
        } else if (localMedia.isCut()) {
            // 其次是裁剪图路径
            filePath = localMedia.getCutPath();
        } else if (localMedia.isOriginal()) {
            // 然后才是原图路径
            filePath = localMedia.getOriginalPath();
        }
        if (TextUtils.isEmpty(filePath)) {
            if (!TextUtils.isEmpty(localMedia.getAvailablePath())) {
                filePath = localMedia.getAvailablePath();
            } else {
                filePath = localMedia.getPath();
            }
        }

        if (PictureMimeType.isContent(filePath)) {
            filePath = localMedia.getRealPath();
        }
        return filePath;
    }

    public static String getLocalFileSuffix(LocalMedia localMedia) {
        String suffix = null;
        try {
            String filePath = getLocalFilePath(localMedia);
            File file = new File(filePath);
            // The suffix keeps its dot. A name without a dot makes lastIndexOf return -1, so
            // substring throws; a null path also throws. Both cases are caught and fall back to
            // ".jpeg".
            suffix = file.getName().substring(file.getName().lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(suffix)) {
            suffix = ".jpeg";
        }
        return suffix;
    }

    public static String getLocalFileName(LocalMedia localMedia) {
        if (TextUtils.isEmpty(localMedia.getFileName())) {
            // The generated name is stored on the LocalMedia, so repeated calls return the same
            // name.
            String fileName = UUID.randomUUID().toString().replaceAll("-", "");
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                fileName += ".mp4";
            } else {
                fileName += ".jpeg";
            }
            localMedia.setFileName(fileName);
        }
        return localMedia.getFileName();
    }

    public static String getMiddleImgUrl(String url) {
        // GIFs are skipped. The separator is "&" when the URL already has a query and "?"
        // otherwise.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(common) && !url.endsWith(".gif")) {
            return NumberPadUtil.builder(url).append(url.contains("?") ? "&" : "?").append(common).toString();
        }
        return url;
    }

    public static String getMiniImgUrl(String url) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mini) && !url.endsWith(".gif")) {
            return NumberPadUtil.builder(url).append(url.contains("?") ? "&" : "?").append(mini).toString();
        }
        return url;
    }
}
