/*
 * Builds a gift animation player for a GiftAnimManager, chosen by type: 0 makes an SVGA player on
 * its svgaView, and any other value a VAP player on its vapView driven by its handler. In both
 * cases the manager becomes the play listener.
 */
package app.chatroom3;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.common.svga.SvgaUtils;
import live.dimo.iDimo.common.vap.PlayerUtils;

public final class GiftPlayerFactory2 implements Function0 {
    public final GiftAnimManager listener;
    public final int type;

    public GiftPlayerFactory2(GiftAnimManager giftAnimManager, int type) {
        this.type = type;
        this.listener = giftAnimManager;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                SvgaUtils svgaUtils = new SvgaUtils(this.listener.context, this.listener.svgaView, 0, 0);
                svgaUtils.setGiftPlayListener(this.listener);
                return svgaUtils;
            default:
                // A new player is built on each invoke.
                PlayerUtils playerUtils = new PlayerUtils(this.listener.handler, this.listener.vapView);
                playerUtils.setGiftPlayListener(this.listener);
                return playerUtils;
        }
    }
}
