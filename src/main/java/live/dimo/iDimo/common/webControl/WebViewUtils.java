/*
 * Static helpers that set up and manage the app's WebViews. settingWebView applies JavaScript,
 * storage, cache, file-access, zoom and user-agent settings, then gives the current process its
 * own WebView data directory suffix. The cookie helpers write, read and wipe the one process-wide
 * CookieManager store. getLoadJSParams builds a javascript: URL that calls a page function with
 * one escaped string argument. urlAppendParams adds a URL-encoded JSON userInfo query parameter
 * built from app version, language, the current user and the current room, and the remaining
 * helpers forward pause, resume and destroy while skipping null views.
 */
package live.dimo.iDimo.common.webControl;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import json.JsonUtils;

import live.dimo.iDimo.api.ApiRequestHelper;
import live.dimo.iDimo.app.RoomApplication;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.entity.aRequest.CreateRoomReq;
import live.dimo.iDimo.entity.user.AppUserInfo;

public final class WebViewUtils {

    private WebViewUtils() {

    }

    /**
     * Writes an empty cookie for url, then removes every cookie and every session cookie in the
     * shared store, so cookies for all sites are cleared, not only those for url.
     */
    public static void clearWebViewCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, "");
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
    }

    /**
     * Builds a javascript: URL that calls callback with result as one single-quoted string
     * literal; a null or empty callback falls back to a function named callback. Example: callback
     * "onPay" and result "it's" give javascript:onPay('it\'s').
     */
    public static String getLoadJSParams(String callback, String result) {
        if (TextUtils.isEmpty(callback)) {
            callback = "callback";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(callback).append("('");
        appendJsStringContent(builder, result);
        builder.append("')");
        return builder.toString();
    }

    private static void appendJsStringContent(StringBuilder builder, String value) {
        if (value == null) {
            // The bare text null lands between the quotes, so the page receives the string 'null',
            // not a JavaScript null.
            builder.append("null");
            return;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                builder.append('\\').append(c);
            } else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
    }

    public static String getWebViewCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * On Android 9 and later, finds the current process name by matching its pid among the running
     * app processes. When that name differs from the package name, WebView gets a data directory
     * suffix of that name. Any exception is printed and swallowed, so on failure the default
     * directory is kept.
     */
    public static void initPieWebView(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = null;
                if (context != null) {
                    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> appProcessInfos = manager.getRunningAppProcesses();
                    for(ActivityManager.RunningAppProcessInfo processInfo:appProcessInfos){
                        if(processInfo.pid == Process.myPid()){
                            processName = processInfo.processName;
                            break;
                        }
                    }
                }
                // The main process carries the package name, so it keeps the default directory,
                // and only other processes get a suffix.
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole user agent with a fixed mobile browser string, which drops the suffix
     * that settingWebView appends. Null views are ignored.
     */
    public static void resetWebUserAgent(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 10_3_1 like Mac OS X) " +
                "AppleWebKit/603.1.30 (KHTML, like Gecko) " +
                "Version/10.0 " +
                "Mobile/14E304 " +
                "Safari/602.1");
    }

    /**
     * Enables third-party cookies for this WebView. Only when cookie is non-empty does it store
     * the cookie for url and flush the store to persistent storage; an empty cookie writes
     * nothing.
     */
    public static void setWebViewCookie(WebView webView, String url, String cookie) {
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        if (!TextUtils.isEmpty(cookie)) {
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
    }

    public static void settingWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // 是否显示缩放控件
        webSettings.setDisplayZoomControls(false);

        // 缓存设置
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用js
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // Database storage goes in the app's internal files directory, taken from the application
        // context.
        String cacheDirPath = webView.getContext().getApplicationContext().getFilesDir().getAbsolutePath();
        webSettings.setDatabasePath(cacheDirPath);

        // 禁止访问文件
        webSettings.setAllowFileAccess(false);
        // 禁止 file URL 中的 JS 访问其他来源
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setSupportZoom(true);
        // 使用广泛的视图窗口
        webSettings.setUseWideViewPort(true);
        // 缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // 群组布局算法:1. NARROW_COLUMNS 2.SINGLE_COLUMN 3.NORMAL 4.TEXT_AUTOSIZING
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // UA 追加应用标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/Android" + "/dimo");
        // Compatibility mode lets HTTPS pages load some insecure subresources instead of blocking
        // them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The process lookup uses the application-wide context, not this view's context.
        initPieWebView(RoomApplication.context);
    }

    /**
     * 加载web, url拼接参数
     */
    public static String urlAppendParams(String url) {
        StringBuilder webUrl = new StringBuilder(url);
        try {
            if (url.contains("?")) {
                webUrl.append("&");
            } else {
                webUrl.append("?");
            }
            webUrl.append("userInfo=");
            HashMap<String, Object> map = new HashMap<>();

            map.put("mb-version", ApiRequestHelper.INSTANCE.getVersionCode());
            // Platform is always sent as 1, and locale is sent as an empty string when no language
            // is set.
            map.put("mb-platform", 1);
            String language = ApiRequestHelper.INSTANCE.getLanguage();
            map.put("locale", TextUtils.isEmpty(language)?"":language);
            AppUserInfo userInfo = UserDataCenter.INSTANCE.getAppUserInfo();
            // User fields are added only when a user is stored; otherwise the JSON carries just
            // version, platform and locale.
            if (userInfo != null) {
                map.put("userCode", userInfo.getUserCode());
                map.put("userShowCode", userInfo.getUserShowCode());
                map.put("userType", userInfo.getUserType());
                map.put("identity", userInfo.getIdentity());
                map.put("avatar", userInfo.getAvatar());
            }

            // Room codes are added only while the user is flagged as in a room and join info
            // exists.
            if (UserDataCenter.INSTANCE.getOnRoom()) {
                CreateRoomReq value = ChatRoomCenter.Companion.getInstance().getJoinRoomInfoValue();
                if (value != null) {
                    map.put("roomCode", value.getRoomCode());
                    map.put("roomShowCode", value.getRoomShowCode());
                }
            }
            String json = JsonUtils.toJson(map);
            // The whole JSON is URL-encoded so its braces, quotes and commas survive as one query
            // value.
            String encode = URLEncoder.encode(json);
            webUrl.append(encode);
        } catch (Exception e) {
            // On any failure the URL is returned as far as it was built, e.g. ending in userInfo=
            // with no value.
            e.printStackTrace();
        }
        return webUrl.toString();
    }

    /**
     * Removes the WebView from its parent ViewGroup before calling destroy, because the platform
     * expects a WebView to leave the view hierarchy first. Exceptions are printed and swallowed.
     */
    public static void webViewOnDestroy(WebView webView) {
        try {
            if (webView != null) {
                if (webView.getParent() != null) {
                    ViewGroup parent = ((ViewGroup) webView.getParent());
                    parent.removeView(webView);
                }
                webView.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe pause forwarder, paired with webViewOnResume for the host's lifecycle callbacks.
     */
    public static void webViewOnPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }

    public static void webViewOnResume(WebView webView) {
        if (webView != null) {
            webView.onResume();

        }
    }
}
