/*
 * Routes each frame of a ValueAnimator to the slide container. Kind 0 goes to the slide update
 * handler and any other kind to the restore update handler, passing the layout and the animator
 * along.
 */
package app.widget;

import android.animation.ValueAnimator;

import live.dimo.iDimo.widget.slide_l_r.SlideContainerLayout;

/**
 * Forwards animator updates to one of two {@link SlideContainerLayout} handlers, chosen by {@code kind}.
 */
public final class SlideLayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SlideContainerLayout slideContainerLayout;

    public SlideLayoutAnimatorListener(SlideContainerLayout slideContainerLayout, int kind) {
        this.kind = kind;
        this.slideContainerLayout = slideContainerLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // One class serves both animations, and because kind is final, the handler chosen at
        // construction stays fixed for the listener's lifetime.
        switch (this.kind) {
            case 0:
                SlideContainerLayout.onSlideAnimatorUpdate(this.slideContainerLayout, valueAnimator);
                return;
            default:
                SlideContainerLayout.onRestoreAnimatorUpdate(this.slideContainerLayout, valueAnimator);
                return;
        }
    }
}
