/*
 * Measures its children in rows to size itself, then places them in the same rows in onLayout.
 * Both passes walk the visible children in order with the same wrap rule, so their rows agree when
 * the width measured is the width laid out. The layout-param overrides give every child
 * MarginLayoutParams, which both passes cast to.
 */
package live.dimo.iDimo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, start to end, wrapping to a new row when the next child does not
 * fit. Children keep their own size and margins (a size of 0, ConstraintLayout's "match constraints",
 * which the lucky bag's options carry, takes the child's content size); a row is as tall as its
 * tallest child. Follows the layout direction, so rows fill from the right in RTL.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit no row ever wraps, so all children sit in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // These writes change the child's own params, so the WRAP_CONTENT stays for later
            // passes.
            if (lp.width == 0) lp.width = LayoutParams.WRAP_CONTENT;
            if (lp.height == 0) lp.height = LayoutParams.WRAP_CONTENT;
            // Each child is measured against the full parent width, not against the space left in
            // its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 lets a child wider than the limit start a row of its own instead of
            // leaving an empty row before it. With a limit of 300 and widths 120, 120, 100, the
            // third makes 340 and wraps, giving usedWidth 240 and two rows.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row is closed here, since the loop closes a row only when a later child wraps.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int fullWidth = cw + lp.leftMargin + lp.rightMargin;
            // Same test as in onMeasure, but the limit comes from the laid-out width.
            if (x > 0 && x + fullWidth > maxLineWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            if (rtl) {
                // Mirrored from the right edge: width 300, no padding, x 0, right margin 8 and
                // child width 100 give left 192.
                left = width - getPaddingRight() - x - lp.rightMargin - cw;
            }
            int top = y + lp.topMargin;
            child.layout(left, top, left + cw, top + ch);
            x += fullWidth;
            // Row height includes vertical margins, matching the measure pass.
            lineHeight = Math.max(lineHeight, ch + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Both passes cast child params to MarginLayoutParams, so other params are converted.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Params without margins keep their width and height and get zero margins.
        return new MarginLayoutParams(p);
    }
}
