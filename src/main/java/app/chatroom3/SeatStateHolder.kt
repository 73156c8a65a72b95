package app.chatroom3

import live.dimo.iDimo.common.svga.SvgaEntry
import live.dimo.iDimo.entity.common.NameCardViews

/**
 * What the seat area keeps for entry name cards: the card bitmaps per userCode and the entry
 * player that shows a card once all its bitmaps are ready.
 */
interface SeatStateHolder {
    fun nameCardViewsMap(): MutableMap<Int, NameCardViews>

    val svgaEntry: Lazy<SvgaEntry>
}
