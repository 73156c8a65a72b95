// Stand-in for the floating-window library (see PermissionListener): drags the window with the finger once it
// moved more than the touch slop (a shorter touch stays a click); on release a type other than 0/1 slides
// back to the nearer screen side, marginX from the edge, over config.duration with config.interpolator.
package floatwindow;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the window with the finger from the raw screen position and the window position taken on
 * ACTION_DOWN. Until the finger moves touchSlop pixels on an axis, it returns false so the view
 * can still take the touch as a click. On release it chooses the slide's end by the half of the
 * screen that holds the view's centre.
 */
public final class FloatWindowTouchListener implements View.OnTouchListener {
    private final FloatWindow window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public FloatWindowTouchListener(FloatWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = window.impl.getX();
                startY = window.impl.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.abs(dx) < window.touchSlop && Math.abs(dy) < window.touchSlop) {
                    return false;
                }
                dragging = true;
                window.moveTo(startX + (int) dx, startY + (int) dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                FloatWindowConfig config = window.config;
                if (config.type != 0 && config.type != 1) {
                    int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                    int x = window.impl.getX();
                    int end = x + view.getWidth() / 2 < screenWidth / 2
                            ? config.marginX : screenWidth - view.getWidth() - config.marginX;
                    final int y = window.impl.getY();
                    ValueAnimator animator = ValueAnimator.ofInt(x, end);
                    animator.setDuration(config.duration);
                    if (config.interpolator != null) {
                        animator.setInterpolator(config.interpolator);
                    }
                    animator.addUpdateListener(a -> window.moveTo((Integer) a.getAnimatedValue(), y));
                    animator.start();
                }
                return true;
            default:
                return false;
        }
    }
}
