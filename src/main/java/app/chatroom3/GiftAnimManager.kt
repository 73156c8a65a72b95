package app.chatroom3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.common.vap.PlayerUtils
import live.dimo.iDimo.im.message.room.RoomGiftMsg

/**
 * The room's full-screen gift animations: an SVGA player on [svgaView] and a VAP player on
 * [vapView], both built on first use and both reporting here, so [playing] is the gift on screen.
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

    override fun onGiftReceived(gift: RoomGiftMsg?) {
        playing = gift
    }

    override fun onGiftExpired(gift: RoomGiftMsg?) {
        if (playing == gift) playing = null
    }
}
