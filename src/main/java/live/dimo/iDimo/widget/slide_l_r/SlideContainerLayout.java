package live.dimo.iDimo.widget.slide_l_r;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.widget.SlideLayoutAnimatorListener;

/**
 * FrameLayout that holds a RightSlideLayout child hidden beyond its end edge. A horizontal swipe
 * towards the start pulls the panel in, a swipe back pushes it out; on release the panel slides
 * the rest of the way (open when pulled past half its width or flung), otherwise it is restored.
 */
public class SlideContainerLayout extends FrameLayout {

    private static final long ANIM_MS = 250L;

    private final int touchSlop;
    private final int minFlingVelocity;
    private RightSlideLayout panel;
    /** How far the panel is pulled in, 0 (hidden) to its width (fully shown). */
    private float offset;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SlideContainerLayout(Context context) {
        this(context, null);
    }

    public SlideContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /** Animator update of the slide-in: the panel follows the animated offset. */
    public static void onSlideAnimatorUpdate(SlideContainerLayout layout, ValueAnimator animator) {
        layout.setOffset((float) animator.getAnimatedValue());
    }

    /** Animator update of the restore: the panel goes back out and is hidden at the end. */
    public static void onRestoreAnimatorUpdate(SlideContainerLayout layout, ValueAnimator animator) {
        layout.setOffset((float) animator.getAnimatedValue());
        if (animator.getAnimatedFraction() >= 1f && layout.panel != null) {
            layout.panel.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RightSlideLayout) {
            panel = (RightSlideLayout) child;
            panel.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == panel) {
            panel = null;
            offset = 0f;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    public boolean isOpened() {
        return panel != null && offset > 0f && offset >= panel.getWidth();
    }

    /** Slides the panel fully in. */
    public void open() {
        if (panel != null) {
            animateTo(panel.getWidth(), 0);
        }
    }

    /** Slides the panel back out. */
    public void close() {
        animateTo(0f, 1);
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    private void applyOffset() {
        if (panel == null) {
            return;
        }
        int width = panel.getWidth();
        offset = Math.max(0f, Math.min(offset, width));
        // The panel rests beyond the end edge; RTL mirrors the direction.
        float hidden = width - offset;
        panel.setTranslationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -hidden : hidden);
        if (offset > 0f) {
            panel.setVisibility(VISIBLE);
        }
    }

    private void animateTo(float target, int kind) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SlideLayoutAnimatorListener(this, kind));
        animator.start();
    }

    /** Movement towards the panel's side is negative in LTR; this returns it as positive pull. */
    private float pull(float dx) {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? dx : -dx;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    float pull = pull(dx);
                    // Closed: only a pull opens; open: only a push closes.
                    if ((offset <= 0f && pull > 0f) || (offset > 0f && pull < 0f)) {
                        dragging = true;
                        lastX = ev.getX();
                        if (animator != null) {
                            animator.cancel();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (panel == null) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(offset + pull(event.getX() - lastX));
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = pull(velocityTracker.getXVelocity());
                    boolean toOpen = velocity > minFlingVelocity
                            || (velocity > -minFlingVelocity && offset > panel.getWidth() / 2f);
                    if (toOpen) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
