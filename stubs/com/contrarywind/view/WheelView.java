// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of text items; dragging or
// flinging (scrollBy(velocityY)) turns it, it settles on the nearest item and reports it to its
// OnItemSelectedListener. Written from the app's callers (app/gesture/MultiGestureListener hands it fling
// velocities); not the library's code.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int visibleCount = 7;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float itemHeight;
    /** Scroll position in pixels: item i is centred at i * itemHeight. */
    private float offset;
    private int selected;
    private final OverScroller scroller;
    private final GestureDetector detector;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18 * density);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
    }

    /**
     * Unlike the library's WheelView, which multiplies the size by the screen density and ignores
     * sizes of zero or less, this takes the value as pixels and applies it whatever it is. The
     * constructor passes 18 * density itself.
     */
    public void setTextSize(float sizePx) {
        centerPaint.setTextSize(sizePx);
        outerPaint.setTextSize(sizePx);
        itemHeight = sizePx * 2f;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(count() - 1, index));
        offset = selected * itemHeight;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Flings the wheel with the given vertical velocity (pixels per second; negative turns to later items). */
    public void scrollBy(float velocityY) {
        int n = count();
        if (n == 0) {
            return;
        }
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((n - 1) * itemHeight);
        scroller.forceFinished(true);
        scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void settle() {
        int n = count();
        if (n == 0) {
            return;
        }
        int index = Math.round(offset / itemHeight);
        scroller.startScroll(0, (int) offset, 0, (int) (index * itemHeight - offset), 200);
        postInvalidateOnAnimation();
    }

    private void report() {
        int n = count();
        if (n == 0) {
            return;
        }
        int index = Math.round(offset / itemHeight);
        index = ((index % n) + n) % n;
        if (!cyclic) {
            index = Math.max(0, Math.min(n - 1, Math.round(offset / itemHeight)));
        }
        selected = index;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                if (Math.abs(offset - Math.round(offset / itemHeight) * itemHeight) > 1) {
                    settle();
                } else {
                    report();
                }
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                if (!cyclic) {
                    offset = Math.max(0, Math.min((count() - 1) * itemHeight, offset));
                }
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(offset / itemHeight) - visibleCount / 2 - 1;
        for (int i = first; i <= first + visibleCount + 2; i++) {
            int index = cyclic ? ((i % n) + n) % n : i;
            if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            float x = (getWidth() - paint.measureText(text)) / 2;
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
