/*
 * Drives the scroll with one Runnable posted on the view itself. start arms it after each layout,
 * and each run moves scrollX by step pixels. stop, and detaching, remove it from the queue. The
 * running flag is shared by all three, so start cannot post a second chain while one is live.
 */
package live.dimo.iDimo.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Horizontal marquee: when its content is wider than the view, the content scrolls from start to
 * end, rests, jumps back and runs again, until the view is detached or marked removed.
 */
public class HorizontalMarqueeView extends HorizontalScrollView {

    /**
     * Rest before the first move, at the end of the content, and again after the jump back to 0.
     */
    private static final long PAUSE_MS = 1500L;

    /**
     * Pixels moved per frame: density rounded, but at least 1. For example, density 2.75 gives 3
     * and density 0.75 gives 1.
     */
    private final int step;
    private boolean viewRemove;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Recomputed on every run so a change in content width takes effect. If the content
            // now fits, the chain ends and running is cleared so a later layout can start it
            // again.
            int range = scrollRange();
            if (range <= 0) {
                running = false;
                return;
            }
            int x = getScrollX();
            if (x >= range) {
                scrollTo(0, 0);
                postDelayed(this, PAUSE_MS);
            } else {
                // Clamped so the last step lands exactly on range. With range 100, x 98 and step
                // 3, it scrolls to 100 and takes the pause branch below.
                scrollTo(Math.min(range, x + step), 0);
                if (getScrollX() >= range) {
                    postDelayed(this, PAUSE_MS);
                } else {
                    // Next frame, so the speed is step pixels per frame.
                    postOnAnimation(this);
                }
            }
        }
    };

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        step = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    /** Marks the view as taken off the screen: scrolling stops and does not start again. */
    public void setViewRemove(boolean remove) {
        viewRemove = remove;
        if (remove) {
            stop();
        } else {
            start();
        }
    }

    /**
     * Content width minus the inner width. For example, a 500 px child in a 320 px view with 10 px
     * padding on each side gives 500 - 300 = 200.
     */
    private int scrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        return Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void start() {
        if (running || viewRemove || !isAttachedToWindow() || scrollRange() <= 0) {
            return;
        }
        running = true;
        postDelayed(ticker, PAUSE_MS);
    }

    private void stop() {
        running = false;
        removeCallbacks(ticker);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are only known after layout. Repeated layouts do not post twice because start
        // returns while running is set.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
