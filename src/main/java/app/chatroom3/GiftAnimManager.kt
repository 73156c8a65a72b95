package app.chatroom3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import java.io.File
import java.util.LinkedList
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.common.vap.PlayerUtils
import live.dimo.iDimo.common.vap.VapVideoLoader
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The full-screen gift animations of the room and of a private chat: an SVGA player on [svgaView] and a VAP player
 * on [vapView], both built on first use and both reporting here, so [playing] is the gift on screen. Videos play one
 * after another; one not stored yet waits for VapVideoLoader's "tag_video_loader_complete".
 */
class GiftAnimManager(
    @JvmField val context: Context,
    @JvmField val svgaView: SVGAImageView,
    @JvmField val vapView: AnimView
) : GiftMsgListener {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    val svgaPlayer = lazy { GiftPlayerFactory2(this, 0).invoke() as SvgaUtils }

    val vapPlayer = lazy { GiftPlayerFactory2(this, 1).invoke() as PlayerUtils }

    /** The gift whose animation is on screen, null when none is. */
    var playing: RoomGiftMsg? = null

    /** Videos to play, in order: the URL asked of VapVideoLoader and its gift (null in a private chat). */
    private val videos = LinkedList<Pair<String, RoomGiftMsg?>>()

    /** The video on screen, from its start until it has ended. */
    private var videoOnScreen = false

    init {
        EventBus.getDefault().register(this)
    }

    /** A room gift's animation: its video, else its SVGA. */
    fun play(gift: RoomGiftMsg) {
        val attachment = gift.attachment ?: return
        val video = attachment.videoUrl
        val svga = attachment.svga
        if (!video.isNullOrEmpty()) {
            playVideo(video, gift)
        } else if (!svga.isNullOrEmpty()) {
            svgaPlayer.value.startGiftAnimator(ImageUrlConfig.getGlobalUrl(svga), gift)
        }
    }

    /** Queues the video at [url]; it plays once the ones before it have ended and it is stored. */
    fun playVideo(url: String, gift: RoomGiftMsg?) {
        videos.addLast(url to gift)
        playNextVideo()
    }

    private fun playNextVideo() {
        if (videoOnScreen) return
        val iterator = videos.iterator()
        while (iterator.hasNext()) {
            val (url, gift) = iterator.next()
            val path = VapVideoLoader.getInstance().getVideoLocalPathFromUrl(url) ?: continue
            iterator.remove()
            videoOnScreen = true
            vapPlayer.value.play(File(path), gift)
            return
        }
    }

    /** A video's download has finished: [key] is the URL it was asked for. */
    @Subscriber(tag = "tag_video_loader_complete")
    fun onVideoLoaded(key: String) {
        if (videos.any { it.first == key }) playNextVideo()
    }

    override fun onGiftReceived(gift: RoomGiftMsg?) {
        playing = gift
    }

    override fun onGiftExpired(gift: RoomGiftMsg?) {
        if (playing == gift) playing = null
        // the VAP player's video has ended (finished or failed): the next queued one plays
        if (videoOnScreen && !vapView.isRunning) {
            videoOnScreen = false
            playNextVideo()
        }
    }

    /** Stops both players and forgets the queued videos. */
    fun release() {
        EventBus.getDefault().unregister(this)
        videos.clear()
        if (svgaPlayer.isInitialized()) svgaPlayer.value.release()
        vapView.stopPlay()
        handler.removeCallbacksAndMessages(null)
    }
}
