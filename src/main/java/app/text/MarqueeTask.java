/*
 * Runnable whose type picks the view it works on. Type 0 hides a MarqueeView that has no messages.
 * Any other type resets a Carousel's motion to the start and refreshes its items.
 */
package app.text;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;

import live.dimo.iDimo.widget.marqueeview.MarqueeView;

public final class MarqueeTask implements Runnable {
    public final int type;
    public final View view;

    public MarqueeTask(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MarqueeView marqueeView = (MarqueeView) this.view;
                try {
                    // Hides the marquee when there is nothing to show
                    if (marqueeView.messages == null || marqueeView.messages.isEmpty()) {
                        marqueeView.stopFlipping();
                        // 4 is View.INVISIBLE, so the marquee keeps its space in the layout.
                        marqueeView.setVisibility(4);
                        MarqueeView.access$200(marqueeView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Carousel carousel = (Carousel) this.view;
                // The motion is reset to progress 0 before the items are updated.
                carousel.mMotionLayout.setProgress(0.0f);
                carousel.updateItems();
                Carousel.access$300(carousel);
                int index = carousel.mIndex;
                break;
        }
    }
}
