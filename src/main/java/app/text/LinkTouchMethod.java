/*
 * Movement method for TextViews that handles touches on ClickableSpans. A press selects the span's
 * text, a release calls its onClick, and any span hit flags a SpanTextView. Touches away from
 * spans, and all other actions, go to plain Touch scrolling.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import live.dimo.iDimo.widget.marqueeview.SpanTextView;

public final class LinkTouchMethod extends LinkMovementMethod {
    public static LinkTouchMethod instance;

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Action 1 is ACTION_UP and 0 is ACTION_DOWN, so moves and cancels skip the span lookup.
        if (action == 1 || action == 0) {
            // Converts the touch to layout coordinates by subtracting padding and adding scroll,
            // then finds the character offset under it.
            int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
            int y = ((int) event.getY()) - widget.getTotalPaddingTop();
            int scrollX = widget.getScrollX() + x;
            int scrollY = widget.getScrollY() + y;
            Layout layout = widget.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            ClickableSpan[] spans = (ClickableSpan[]) buffer.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            // Only the first span at that offset is used.
            if (spans.length != 0) {
                if (action == 1) {
                    spans[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                }
                if (widget instanceof SpanTextView) {
                    ((SpanTextView) widget).mLinkHit = true;
                }
                return true;
            }
            // A touch that misses every span clears any selection left by an earlier press, and
            // returns false even after Touch has handled the event.
            Selection.removeSelection(buffer);
            Touch.onTouchEvent(widget, buffer, event);
            return false;
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
