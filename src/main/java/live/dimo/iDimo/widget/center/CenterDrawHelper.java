package live.dimo.iDimo.widget.center;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Moves the left or right compound drawable of a horizontally centred TextView next to its text,
 * so that drawable and text sit together in the middle. The framework already centres the text in
 * the room the drawable leaves, so only the drawable's bounds move.
 */
final class CenterDrawHelper {

    private CenterDrawHelper() {
    }

    /** The four compound drawables at their intrinsic size: start/top/end/bottom when relative, else left/top/right/bottom. */
    static void setCompoundDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, boolean relative) {
        if (relative) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    static void centerDrawable(TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if ((left == null) == (right == null)) {
            return;
        }
        Drawable drawable = left != null ? left : right;
        Rect bounds = drawable.getBounds();
        int width = bounds.width();
        float shift = 0f;
        Layout layout = view.getLayout();
        if (layout != null && (view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            float textWidth = 0f;
            for (int i = 0; i < layout.getLineCount(); i++) {
                textWidth = Math.max(textWidth, layout.getLineWidth(i));
            }
            float bodyWidth = textWidth + width + view.getCompoundDrawablePadding();
            float spaceWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            shift = Math.max(0f, (spaceWidth - bodyWidth) / 2f);
        }
        // A left drawable moves right and a right drawable moves left by half the free space.
        int left0 = (int) (left != null ? shift : -shift);
        if (bounds.left != left0) {
            drawable.setBounds(left0, bounds.top, left0 + width, bounds.bottom);
        }
    }
}
