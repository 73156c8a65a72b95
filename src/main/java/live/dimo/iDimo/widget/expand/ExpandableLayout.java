/*
 * Expand and collapse set the expanded flag at once, then moveTo either jumps the expansion
 * fraction to its target or animates it there. Each change to the fraction requests a layout, and
 * onMeasure scales the normally measured height by it. At most one animator is held; a new call
 * cancels it and starts from the current fraction, so reversing midway is smooth.
 */
package live.dimo.iDimo.widget.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * FrameLayout that folds its content away: collapsed it is 0 high, expanded it takes its content's
 * full height, and in between the height follows an animated fraction. Starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 300L;

    /** 0 collapsed, 1 expanded. */
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands or collapses with the animation. */
    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand) {
            expand(animate);
        } else {
            collapse(animate);
        }
    }

    public void expand(boolean animate) {
        // The flag is set before moving, so isExpanded reports the target while the animation
        // still runs.
        expanded = true;
        moveTo(1f, animate);
    }

    public void collapse(boolean animate) {
        expanded = false;
        moveTo(0f, animate);
    }

    private void moveTo(float target, boolean animate) {
        // Cancelling first keeps two animators from pushing the fraction in turn.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Before the first layout there is nothing to animate, so the fraction jumps straight to
        // the target.
        if (!animate || !isLaidOut()) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        // Skips a layout pass when the fraction does not change.
        if (expansion == value) {
            return;
        }
        expansion = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children are measured at full size; e.g. content 400 px high at expansion 0.25 gives a
        // 100 px view.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row must not keep animating towards a stale state.
        if (animator != null) {
            animator.cancel();
            animator = null;
            // The flag already holds the target, so the height jumps to where the cancelled
            // animation was heading.
            setExpansion(expanded ? 1f : 0f);
        }
        super.onDetachedFromWindow();
    }
}
