/*
 * One-shot global layout listener that starts a MarqueeView with a message and its in and out
 * animation resources.
 */
package app.text;

import android.view.ViewTreeObserver;

import live.dimo.iDimo.widget.marqueeview.MarqueeView;

public final class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MarqueeView marqueeView;
    public final String message;
    public final int inAnimResId;
    public final int outAnimResId;

    public MarqueeLayoutListener(MarqueeView marqueeView, String message, int inAnimResId, int outAnimResId) {
        this.marqueeView = marqueeView;
        this.message = message;
        this.inAnimResId = inAnimResId;
        this.outAnimResId = outAnimResId;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MarqueeView marqueeView = this.marqueeView;
        // Removes itself first so that later layout passes cannot start the marquee again. The
        // start then happens only after a layout pass has run.
        marqueeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        marqueeView.startWithFixedWidth(this.message, this.inAnimResId, this.outAnimResId);
    }
}
