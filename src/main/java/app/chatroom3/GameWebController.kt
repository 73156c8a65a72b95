/*
 * Hosts a game page in a FixWebView inside the room's container. show() clears the container, sets
 * its height from the size parsed from the game URL scaled to the screen width, picks a JS bridge
 * by play type, attaches the WebView and loads the built URL. The bridge and WebView stay in
 * fields so destroy() can release and clear them.
 */
package app.chatroom3

import android.util.Size
import android.view.View
import android.widget.RelativeLayout

import app.ui.listener.GameTouchListener
import live.dimo.iDimo.common.webControl.BaiShunJSApi
import live.dimo.iDimo.common.webControl.IJSApi
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.common.webControl.WebViewUtils
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.widget.FixWebView
import strings.StringResUtils
import density.DensityUtils

/**
 * Manages the game WebView + JSApi within the room WebView container.
 * Handles initialization, layout, URL building, and lifecycle.
 */
class GameWebController(
    val activity: ChatroomActivity,
    val webViewRoot: RelativeLayout,
    val gmInfo: GameResp,
    val viewModel: ChatroomViewModel,
) {
    var webView: FixWebView? = null
    var jsApi: IJSApi? = null
    var gameUrl: String? = null
    var loaded = false

    fun show() {
        // Remove existing game web view if any
        webViewRoot.removeAllViews()
        webViewRoot.visibility = View.VISIBLE

        // Falls back to 375x390 when no size is parsed; on a 1080 px wide screen that gives 390 *
        // 1080 / 375 = 1123 px of height.
        val webHeight = StringResUtils.parseSize(gmInfo.url) ?: Size(375, 390)
        webViewRoot.layoutParams.height =
            (webHeight.height * DensityUtils.getScreenWidth(activity) * 1.0f / webHeight.width).toInt()

        gameUrl = GameWebHelper.buildGameUrl(gmInfo)

        val web = FixWebView(activity)
        val api: IJSApi
        // Play type 3 gets a BaiShunJSApi configured later from loadH5GameInfo's response; others
        // get a SuperJSApi with a null game code for func_ codes or play type 4. Currency defaults
        // to 1.
        if (gmInfo.playType == 3) {
            val b = BaiShunJSApi(activity, web, gmInfo.currency ?: 1)
            api = b
            viewModel.loadH5GameInfo(gmInfo.id, 1) { ConfigCallback(b, 1).invoke((it as BaseResponseWrapper<*>).data) }
        } else {
            val s = SuperJSApi(activity, web)
            api = s
            s.setGameCode(
                if (gmInfo.code?.startsWith("func_") == true || gmInfo.playType == 4) null else gmInfo.code,
                gmInfo.currency ?: 1
            )
        }
        jsApi = api

        GameWebHelper.setupWebView(web, activity, api, null)
        web.setOnTouchListener(GameTouchListener(this, 2))
        webViewRoot.addView(web, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        // Load the game URL
        gameUrl?.let { web.loadUrl(it) }
        webView = web
    }

    fun destroy() {
        try {
            // The bridge is torn down before the WebView; any exception is only printed, and the
            // fields are cleared only when both calls succeed.
            jsApi?.onDestroy()
            WebViewUtils.webViewOnDestroy(webView)
            jsApi = null
            webView = null
        } catch (e: Exception) { e.printStackTrace() }
    }
}
