/*
 * Lazily builds the objects NameCardHost needs to show gifts. Kind 0 gives an SvgaUtils bound to
 * the host's gift SVGA view, and kind 1 gives an SvgaEntry bound to its entry SVGA view; both
 * report playback back to the host as their gift-play listener. Any other kind gives the text
 * Paint.
 */
package app.chatroom3;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.common.svga.SvgaEntry;
import live.dimo.iDimo.common.svga.SvgaUtils;

import density.DensityUtils;

public final class GiftPlayerFactory implements Function0 {

    public final NameCardHost owner;
    public final int kind;

    public GiftPlayerFactory(NameCardHost nameCardHost, int kind) {
        this.kind = kind;
        this.owner = nameCardHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SvgaUtils utils = new SvgaUtils(this.owner.context, this.owner.giftSvgaView, 0, 0);
                // The host is registered as listener before the player is returned, so no playback
                // can run without it.
                utils.setGiftPlayListener(this.owner);
                return utils;
            }
            case 1: {
                SvgaEntry entry = new SvgaEntry(this.owner.context, this.owner.entrySvgaView, 0, 0);
                entry.setGiftPlayListener(this.owner);
                return entry;
            }
            default: {
                // Paint used to draw the value text onto the name card bitmaps
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(Color.WHITE);
                paint.setFakeBoldText(true);
                // The size comes from dp2px of 22 on the host's context, so the text follows the
                // screen density.
                paint.setTextSize(DensityUtils.dp2px(this.owner.context, 22.0f));
                return paint;
            }
        }
    }
}
