package live.dimo.iDimo.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A repeating 0..1 animation of a view that runs only while the view is attached and shown.
 */
final class LoopAnimator {

    private final View view;
    private final long duration;
    private final ValueAnimator.AnimatorUpdateListener listener;
    private ValueAnimator animator;

    LoopAnimator(View view, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        this.view = view;
        this.duration = duration;
        this.listener = listener;
    }

    /** Starts the loop when the view is attached and shown, else stops it. */
    void update() {
        if (view.isAttachedToWindow() && view.isShown()) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(duration);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(listener);
                animator.start();
            }
        } else {
            stop();
        }
    }

    void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
