/*
 * Keeps one scale per dot in scales: the pager callbacks write it and onDraw reads it.
 * onPageScrolled shares the weight between the current dot and the next by the offset.
 * onPageSelected sets exactly one dot to 1. setCircleCount resizes the array and seeds the current
 * dot. onMeasure allows every dot its largest radius, so the row never changes size as dots grow.
 */
package live.dimo.iDimo.widget.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * MagicIndicator navigator that shows one dot per page in a centred row. The selected page's dot
 * is drawn larger and in the selected colour; while the pager scrolls, the two dots involved grow
 * and shrink with the scroll offset.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A dot's radius runs from 3 dp at scale 0 to 4 dp at scale 1; dots sit 8 dp apart.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor = 0xFF999999;
    private int selectedCircleColor = 0xFFFFFFFF;
    /**
     * The last selected page; it seeds the fresh scales array when the count changes.
     */
    private int currentIndex;
    /** Per dot: 0 for a normal dot, 1 for the selected one. */
    private float[] scales = new float[0];

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        // Negative counts become 0. The new array drops any scroll state, and currentIndex is
        // pulled to the last dot: from 5 with a count of 3, it becomes 2.
        circleCount = Math.max(0, count);
        scales = new float[circleCount];
        if (currentIndex >= circleCount) {
            currentIndex = Math.max(0, circleCount - 1);
        }
        if (circleCount > 0) {
            scales[currentIndex] = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 3 dots: 3 × 16 + 2 × 16 = 80 px, plus padding. resolveSize lets the
        // parent's spec override this.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount == 0) {
            return;
        }
        float rowWidth = circleCount * maxRadius * 2 + (circleCount - 1) * spacing;
        // Centres the row; x starts at the first dot's centre and moves one diameter plus spacing
        // per dot.
        float x = (getWidth() - rowWidth) / 2f + maxRadius;
        float y = getHeight() / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < circleCount; i++) {
            // In RTL the indices are reversed, so page 0 is drawn at the right.
            int index = rtl ? circleCount - 1 - i : i;
            float scale = scales[index];
            // The colour changes hands at scale 0.5. At offset 0.3 the current dot (0.7) still has
            // the selected colour and the next dot (0.3) the normal one.
            paint.setColor(scale >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(x, y, minRadius + (maxRadius - minRadius) * scale, paint);
            x += maxRadius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions outside the dots are ignored.
        if (circleCount == 0 || position < 0 || position >= circleCount) {
            return;
        }
        for (int i = 0; i < circleCount; i++) {
            scales[i] = 0f;
        }
        // At offset 0.25 the current dot gets 0.75 and the next 0.25. On the last page there is no
        // next dot, so only its own scale shrinks.
        scales[position] = 1f - positionOffset;
        if (position + 1 < circleCount) {
            scales[position + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        for (int i = 0; i < circleCount; i++) {
            scales[i] = i == position ? 1f : 0f;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only remeasures and redraws; the number of dots comes from setCircleCount alone.
        requestLayout();
        invalidate();
    }
}
