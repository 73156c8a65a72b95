package live.dimo.iDimo.widget.floatwindow.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.touch.DragTouchListener;
import ui.touch.FloatViewRunnable;

/**
 * The in-screen form of the floating window: a layer over a screen in which the content box can
 * be dragged around, clicked with a single tap, and resized from the handle at its bottom end
 * corner (its right and bottom edges stay put) between mMinWidth and mMaxWidth, keeping its aspect
 * ratio.
 */
public class FloatView extends FrameLayout {

    public final FrameLayout contentWrap;
    public final View zoomView;
    public int mMinWidth;
    public int mMaxWidth;
    /** True while the resize handle is held. */
    public boolean isDragged;
    /** The content's right and bottom edges when the resize started. */
    public int mRight;
    public int mBottom;
    public int countClick;
    public boolean canClick = true;

    private final int touchSlop;
    private final Runnable hideZoomTask = new FloatViewRunnable(this, 2);
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean moved;
    private float ratio;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mMaxWidth = metrics.widthPixels;
        mMinWidth = metrics.widthPixels / 3;

        contentWrap = new FrameLayout(context);
        int startWidth = metrics.widthPixels / 2;
        LayoutParams contentParams = new LayoutParams(startWidth, startWidth * 9 / 16, Gravity.TOP | Gravity.LEFT);
        super.addView(contentWrap, -1, contentParams);
        contentWrap.setOnTouchListener(this::onContentTouch);

        zoomView = new FloatWindowView.ZoomHandle(context);
        int handle = (int) (24 * metrics.density);
        super.addView(zoomView, -1, new LayoutParams(handle, handle, Gravity.TOP | Gravity.LEFT));
        zoomView.setAlpha(FloatWindowView.ZOOM_IDLE_ALPHA);
        zoomView.setOnTouchListener(new DragTouchListener(this, 1));
    }

    /** Puts the view shown in the content box. */
    public void setContentView(View view) {
        contentWrap.removeAllViews();
        contentWrap.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The handle follows the content's bottom right corner.
        int x = contentWrap.getRight() - zoomView.getWidth();
        int y = contentWrap.getBottom() - zoomView.getHeight();
        zoomView.layout(x, y, x + zoomView.getWidth(), y + zoomView.getHeight());
    }

    public void showZoomView() {
        removeCallbacks(hideZoomTask);
        zoomView.setAlpha(1f);
    }

    /** Draws the resize handle faint again. */
    public void displayZoomView() {
        zoomView.setAlpha(FloatWindowView.ZOOM_IDLE_ALPHA);
    }

    public void displayZoomViewDelay() {
        removeCallbacks(hideZoomTask);
        postDelayed(hideZoomTask, FloatWindowView.ZOOM_HIDE_DELAY);
    }

    /** Grows (x > 0) or shrinks the content, keeping its right and bottom edges where they were. */
    public void updateContentViewSize(int x) {
        LayoutParams lp = (LayoutParams) contentWrap.getLayoutParams();
        if (ratio == 0f) {
            ratio = lp.width > 0 ? lp.height / (float) lp.width : 9f / 16f;
        }
        int width = Math.max(mMinWidth, Math.min(mMaxWidth, contentWrap.getWidth() + x));
        int height = Math.round(width * ratio);
        lp.width = width;
        lp.height = height;
        lp.leftMargin = Math.max(0, mRight - width);
        lp.topMargin = Math.max(0, mBottom - height);
        contentWrap.setLayoutParams(lp);
    }

    /**
     * The end of a gesture. After a resize (isDragged still set) it only blocks clicks for a
     * moment; otherwise it clicks this view.
     */
    public void ClickExecution() {
        if (isDragged) {
            canClick = false;
            postDelayed(new FloatViewRunnable(this, 1), FloatWindowView.CLICK_BLOCK);
            return;
        }
        performClick();
    }

    private boolean onContentTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    LayoutParams lp = (LayoutParams) contentWrap.getLayoutParams();
                    lp.leftMargin = Math.max(0, Math.min(getWidth() - contentWrap.getWidth(), lp.leftMargin + (int) (event.getRawX() - lastX)));
                    lp.topMargin = Math.max(0, Math.min(getHeight() - contentWrap.getHeight(), lp.topMargin + (int) (event.getRawY() - lastY)));
                    contentWrap.setLayoutParams(lp);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    countClick++;
                    if (countClick == 1) {
                        postDelayed(new FloatViewRunnable(this, 0), FloatWindowView.TAP_TIMEOUT);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
