package live.dimo.iDimo.widget.marqueeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for text with clickable spans that only takes the touches that hit a span: its
 * movement method sets mLinkHit when a span is touched, and every other touch is left to the
 * parent (so a tap on the plain text still clicks the row or banner around it).
 */
public class SpanTextView extends AppCompatTextView {

    /** Set by the link movement method when the current touch hit a clickable span. */
    public boolean mLinkHit;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLinkHit = false;
        boolean handled = super.onTouchEvent(event);
        if (getMovementMethod() == null) {
            return handled;
        }
        return mLinkHit;
    }
}
