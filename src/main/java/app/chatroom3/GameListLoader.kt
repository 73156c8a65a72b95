/*
 * Starts fetching the game list as soon as it is constructed, and hands the response and any error
 * to GameListHandler. showNextGame then serves the games one at a time from a LinkedList queue.
 */
package app.chatroom3

import android.app.Activity
import java.util.LinkedList
import app.callback4.DispatchingConsumer
import factory.IntLazyFactory
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.widget.FixWebView
import runnables.GradientRetryRunnable

/** 拉取游戏列表，并按队列依次取出游戏 */
class GameListLoader(@JvmField val activity: Activity) {

    @JvmField var webView: FixWebView? = null
    @JvmField var jsBridge: GameJsBridge? = null
    @JvmField val pendingGames: Lazy<Any?> = lazy(IntLazyFactory(17))

    /**
     * Declared after pendingGames, so the queue exists before the request starts. Results arrive
     * on an IO thread, which is why showNextGame moves its work to the UI thread.
     */
    @JvmField var subscription: io.reactivex.disposables.Disposable? = RoomApi.getInstance().gameListV2(1)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(
            DispatchingConsumer(25, GameListHandler(this, 0)),
            DispatchingConsumer(26, GameListHandler(this, 1)),
        )

    fun showNextGame() {
        // The item is removed before it is checked, so an entry with an empty url is dropped and
        // falls through to WebViewTask.
        val gameItem = (pendingGames.value as LinkedList<*>).pollFirst() as GameResp?
        if (gameItem != null && !gameItem.url.isNullOrEmpty()) {
            // A finishing activity discards the polled item without posting anything.
            if (activity.isFinishing) return
            activity.runOnUiThread(GradientRetryRunnable(28, this, gameItem))
        } else {
            try {
                // An exception thrown here is caught and swallowed.
                activity.runOnUiThread(WebViewTask(this, 0))
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
