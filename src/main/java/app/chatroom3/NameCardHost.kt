package app.chatroom3

import android.content.Context
import android.graphics.Paint
import com.opensource.svgaplayer.SVGAImageView
import live.dimo.iDimo.common.svga.SvgaEntry
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.entity.common.NameCardViews
import live.dimo.iDimo.im.message.room.RoomGiftMsg

/**
 * Owns the room's gift and entry SVGA players and the name cards drawn for entering users.
 * status is 1 while the entry player shows something and 0 when it is idle.
 */
class NameCardHost(
    @JvmField val context: Context,
    @JvmField val giftSvgaView: SVGAImageView,
    @JvmField val entrySvgaView: SVGAImageView
) : GiftMsgListener, SeatStateHolder {

    /** Name cards by userCode; a card stays until its entry has played. */
    val nameCardViews = HashMap<Int, NameCardViews>()

    val textPaint: Paint by lazy { GiftPlayerFactory(this, 2).invoke() as Paint }

    val giftPlayer = lazy { GiftPlayerFactory(this, 0).invoke() as SvgaUtils }

    override val svgaEntry = lazy { GiftPlayerFactory(this, 1).invoke() as SvgaEntry }

    var status = 0

    fun cards() = nameCardViews

    override fun nameCardViewsMap() = nameCardViews

    override fun onGiftReceived(gift: RoomGiftMsg?) {
        status = 1
    }

    override fun onGiftExpired(gift: RoomGiftMsg?) {
        status = 0
    }

    /** An idle host clears the last frame of the entry player, so no removed card stays shown. */
    fun refresh() {
        if (status == 0) entrySvgaView.stopAnimation(true)
    }
}
