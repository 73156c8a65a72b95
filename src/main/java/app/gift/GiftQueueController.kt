package app.gift

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import live.dimo.iDimo.common.ImageUrlConfig
import app.chatroom3.GiftAnimManager
import live.dimo.iDimo.entity.gift.SimpleGift
import java.util.LinkedList

/**
 * Plays the gifts of a private chat one after another: a gift with a video plays it in [vapView], one with an
 * SVGA in [svgaView] (GiftAnimManager queues them); any other gift shows its image in [holdView] for two seconds.
 */
class GiftQueueController(
    val activity: FragmentActivity,
    val handler: Handler,
    val rootLayout: RelativeLayout,
    val viewModel: Any?,
    val svgaView: SVGAImageView,
    val vapView: AnimView,
    val holdView: SimpleDraweeView,
) {
    val queueLazy = lazy { LinkedList<SimpleGift?>() }

    val animManagerLazy = lazy { GiftAnimManager(activity, svgaView, vapView) }

    /** Hands every queued gift to its player. */
    fun dispatch() {
        val queue = queueLazy.value
        while (queue.isNotEmpty()) {
            val gift = queue.removeFirst() ?: continue
            val svga = gift.svga
            val video = gift.videoUrl
            if (!video.isNullOrEmpty()) {
                animManagerLazy.value.playVideo(video, null)
            } else if (!svga.isNullOrEmpty()) {
                animManagerLazy.value.svgaPlayer.value.startAnimator(ImageUrlConfig.getGlobalUrl(svga) ?: svga)
            } else if (!gift.image.isNullOrEmpty()) {
                holdView.visibility = View.VISIBLE
                ImageLoader.load(holdView, gift.image)
                handler.removeCallbacksAndMessages(HIDE_TOKEN)
                handler.postAtTime({ holdView.visibility = View.GONE; dispatch() }, HIDE_TOKEN, android.os.SystemClock.uptimeMillis() + 2000)
                return
            }
        }
    }

    private companion object {
        val HIDE_TOKEN = Any()
    }
}
