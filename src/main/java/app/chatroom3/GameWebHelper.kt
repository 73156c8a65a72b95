/*
 * Prepares a FixWebView for game pages and builds the launch URL, which passes the current user,
 * room, locale and avatar to the page.
 */
package app.chatroom3

import android.graphics.Color
import android.net.Uri
import live.dimo.iDimo.R
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.webControl.BaiShunJSApi
import live.dimo.iDimo.common.webControl.IJSApi
import live.dimo.iDimo.common.webControl.SuperChromeClient
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.common.webControl.WebViewUtils
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.widget.FixWebView

/** WebView 基础配置与 URL 构造工具 */
object GameWebHelper {

    /**
     * Gives the view a transparent background, a caching WebViewClientImpl, and either the
     * supplied chrome client or a new SuperChromeClient. The JS object is registered under a name
     * chosen by its concrete type; any other IJSApi type is not registered at all.
     */
    fun setupWebView(
        webView: FixWebView,
        activity: ChatroomActivity,
        jsObj: IJSApi,
        client: SuperChromeClient?,
    ) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setBackgroundResource(R.color.transparent)
        webView.webViewClient = WebViewClientImpl().apply { setLoadCache(true) }
        webView.webChromeClient = client ?: SuperChromeClient(activity)
        WebViewUtils.settingWebView(webView)
        when (jsObj) {
            is SuperJSApi -> webView.addJavascriptInterface(jsObj, "WebViewJavascriptBridge")
            is BaiShunJSApi -> webView.addJavascriptInterface(jsObj, "NativeBridge")
        }
    }

    /**
     * Returns "" for a null response or an empty url, and returns the url unchanged for playType
     * 3. Otherwise the parameters start with "&" or "?", depending on whether a query already
     * exists. For example, "game.html?a=1" becomes
     * "game.html?a=1&userCode=7&roomCode=9&locale=…&avatar=…&urlPrefix=…".
     */
    fun buildGameUrl(resp: GameResp?, vararg extras: String): String {
        val gameUrl = resp?.url
        if (resp == null || gameUrl.isNullOrEmpty()) return ""
        if (resp.playType == 3) return gameUrl
        val url = StringBuilder(gameUrl)
        if (gameUrl.contains("?")) {
            url.append("&")
        } else {
            url.append("?")
        }
        url.append("userCode=")
        url.append(UserDataCenter.getAppUserInfo()?.userCode ?: "0")
        // roomCode is added only while UserDataCenter.onRoom is true; a missing room info gives 0.
        if (UserDataCenter.onRoom) {
            url.append("&roomCode=")
            url.append(ChatRoomCenter.getInstance().getJoinRoomInfoValue()?.roomCode ?: 0)
        }
        url.append("&locale=")
        url.append(ApiRequestHelper.language)
        url.append("&avatar=")
        // Percent-encodes the avatar except for "/" and ":"; a missing avatar gives an empty
        // value.
        url.append(Uri.encode(UserDataCenter.getAppUserInfo()?.avatar ?: "", "/:"))
        // Extras are appended verbatim, so each one must bring its own leading "&".
        for (extra in extras) {
            url.append(extra)
        }
        url.append("&urlPrefix=")
        url.append(ImageUrlConfig.getCdnUrlPre())
        return url.toString()
    }
}
