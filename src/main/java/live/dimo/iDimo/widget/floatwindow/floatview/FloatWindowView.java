package live.dimo.iDimo.widget.floatwindow.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ui.touch.DragTouchListener;
import ui.touch.FloatWindowRunnable;

/**
 * A small floating window (e.g. a room or game shown over other screens) added to the
 * WindowManager. Dragging its content moves the window; a single tap clicks it (a double tap does
 * not); the handle at its bottom end corner resizes it, keeping the content's aspect ratio, between
 * mMinWidth and mMaxWidth. The handle is drawn faint and shows fully while it is in use.
 */
public class FloatWindowView extends FrameLayout {

    /** A second tap within this time makes a double tap, which does not click. */
    static final long TAP_TIMEOUT = 300L;
    /** After a resize, clicks stay blocked this long so the release does not count as a tap. */
    static final long CLICK_BLOCK = 500L;
    static final long ZOOM_HIDE_DELAY = 1500L;
    static final float ZOOM_IDLE_ALPHA = 0.35f;

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
    /** Holds the content; its size is the window's size. */
    public final FrameLayout content_wrap;
    public final View zoomView;
    public int mMinWidth;
    public int mMaxWidth;
    /** Above API 23 the whole window is resized; otherwise the content inside a widened window. */
    public boolean isSdkGt23 = Build.VERSION.SDK_INT > 23;
    /** True while the resize handle is held. */
    public boolean isDragged;
    /** Sum of the resize steps of the current gesture. */
    public int changedX;
    /** Move not yet applied to the window position. */
    public int dx;
    public int dy;
    public int countClick;
    public boolean canClick = true;

    private final int touchSlop;
    private final Runnable moveTask;
    private final Runnable hideZoomTask;
    private boolean movePosted;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    private boolean moved;
    /** Content height per width, taken from the content's first laid-out size. */
    private float ratio;

    public FloatWindowView(Context context) {
        this(context, null);
    }

    public FloatWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public FloatWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mMaxWidth = metrics.widthPixels;
        mMinWidth = metrics.widthPixels / 3;

        content_wrap = new FrameLayout(context);
        int startWidth = metrics.widthPixels / 2;
        super.addView(content_wrap, -1, new LayoutParams(startWidth, startWidth * 9 / 16));
        content_wrap.setOnTouchListener(this::onContentTouch);

        zoomView = new ZoomHandle(context);
        int handle = (int) (24 * metrics.density);
        super.addView(zoomView, -1, new LayoutParams(handle, handle, Gravity.BOTTOM | Gravity.END));
        zoomView.setAlpha(ZOOM_IDLE_ALPHA);
        zoomView.setOnTouchListener(new DragTouchListener(this, dragMode()));

        moveTask = createTask(0);
        hideZoomTask = createTask(3);

        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mWindowParams.gravity = Gravity.TOP | Gravity.START;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (context instanceof Activity) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    /** The DragTouchListener mode that handles this view's resize handle. */
    int dragMode() {
        return 2;
    }

    /** 0: apply the pending move; 3: show the handle faint again. */
    Runnable createTask(int mode) {
        return new FloatWindowRunnable(this, mode);
    }

    /** Puts the view shown in the window. */
    public void setContentView(View view) {
        content_wrap.removeAllViews();
        content_wrap.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds the window at the given screen position. */
    public void show(int x, int y) {
        if (isAttachedToWindow()) {
            return;
        }
        mWindowParams.x = x;
        mWindowParams.y = y;
        windowManager.addView(this, mWindowParams);
    }

    public void dismiss() {
        removeCallbacks(moveTask);
        removeCallbacks(hideZoomTask);
        if (isAttachedToWindow()) {
            windowManager.removeView(this);
        }
    }

    private void relayoutWindow() {
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, mWindowParams);
        }
    }

    private float ratio() {
        if (ratio == 0f) {
            ViewGroup.LayoutParams lp = content_wrap.getLayoutParams();
            ratio = lp.width > 0 ? lp.height / (float) lp.width : 9f / 16f;
        }
        return ratio;
    }

    private int clampWidth(int width) {
        return Math.max(mMinWidth, Math.min(mMaxWidth, width));
    }

    /** Moves the window to the screen position, keeping it on the screen. */
    public void updateWindowXYPosition(int x, int y) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWindowParams.x = Math.max(0, Math.min(x, metrics.widthPixels - getWidth()));
        mWindowParams.y = Math.max(0, Math.min(y, metrics.heightPixels - getHeight()));
        dx = 0;
        dy = 0;
        movePosted = false;
        relayoutWindow();
    }

    /** Shows the resize handle fully while it is used. */
    public void showZoomView() {
        removeCallbacks(hideZoomTask);
        zoomView.setAlpha(1f);
    }

    /** Draws the resize handle faint again. */
    public void displayZoomView() {
        zoomView.setAlpha(ZOOM_IDLE_ALPHA);
    }

    public void displayZoomViewDelay() {
        removeCallbacks(hideZoomTask);
        postDelayed(hideZoomTask, ZOOM_HIDE_DELAY);
    }

    /** Grows (x > 0) or shrinks the content and the window together. */
    public void updateFloatWindowSize(int x) {
        int width = clampWidth(content_wrap.getWidth() + x);
        int height = Math.round(width * ratio());
        setContentSize(width, height);
        mWindowParams.width = width;
        mWindowParams.height = height;
        changedX += x;
        relayoutWindow();
    }

    /** Sets the window's width (height by the content's ratio) without touching the content. */
    public void updateWindowSize(int width) {
        mWindowParams.width = width;
        mWindowParams.height = Math.round(width * ratio());
        relayoutWindow();
    }

    /** Grows (x > 0) or shrinks only the content inside the window. */
    public void updateContentViewSize(int x) {
        int width = clampWidth(content_wrap.getWidth() + x);
        setContentSize(width, Math.round(width * ratio()));
        changedX += x;
    }

    /** Fits the window to the content again after the content alone was resized. */
    public void rejuestWindow() {
        ViewGroup.LayoutParams lp = content_wrap.getLayoutParams();
        mWindowParams.width = lp.width;
        mWindowParams.height = lp.height;
        relayoutWindow();
    }

    private void setContentSize(int width, int height) {
        ratio();
        ViewGroup.LayoutParams lp = content_wrap.getLayoutParams();
        lp.width = width;
        lp.height = height;
        content_wrap.setLayoutParams(lp);
    }

    /**
     * The end of a gesture. After a resize (isDragged still set) it only blocks clicks for a
     * moment; otherwise it clicks the window.
     */
    public void ClickExecution() {
        if (isDragged) {
            canClick = false;
            postDelayed(createTask(2), CLICK_BLOCK);
            return;
        }
        performClick();
    }

    /** A tap on the content: counted, and resolved once no second tap follows. */
    void onTap() {
        countClick++;
        if (countClick == 1) {
            postDelayed(createTask(1), TAP_TIMEOUT);
        }
    }

    private boolean onContentTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    dx += (int) (event.getRawX() - lastRawX);
                    dy += (int) (event.getRawY() - lastRawY);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    if (!movePosted) {
                        movePosted = true;
                        post(moveTask);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTap();
                }
                return true;
            default:
                return true;
        }
    }

    /** The resize mark: two diagonal strokes in the corner. */
    static final class ZoomHandle extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ZoomHandle(Context context) {
            super(context);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            canvas.drawLine(w * 0.3f, h * 0.9f, w * 0.9f, h * 0.3f, paint);
            canvas.drawLine(w * 0.6f, h * 0.9f, w * 0.9f, h * 0.6f, paint);
        }
    }
}
