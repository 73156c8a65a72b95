/*
 * Exposes two methods to the game page's JavaScript, and both end by invoking readyCallback; the
 * WebView calls them on its bridge thread, not the main thread.
 */
package app.chatroom3

import android.webkit.JavascriptInterface
import app.netty.LazyFactory
import json.JsonUtils
import live.dimo.iDimo.entity.user.GameRest

/** JS 桥接：用于游戏 H5 通信 */
class GameJsBridge {

    var readyCallback: LazyFactory? = null

    /** H5 通知：type 为 h5Ready 时回调 */
    @JavascriptInterface
    fun gameNotifyForH5(requestData: String) {
        val gameRest = JsonUtils.fromJson(requestData, GameRest::class.java) as GameRest?
        if (gameRest != null) {
            // Only the type "h5Ready" triggers the callback; a null parse result or a null type
            // does nothing.
            gameRest.type?.let { type ->
                if ("h5Ready" == type) {
                    readyCallback?.invoke()
                }
            }
        }
    }

    /**
     * params is ignored, and every call invokes the callback.
     */
    @JavascriptInterface
    fun getConfig(params: String) {
        readyCallback?.invoke()
    }
}
