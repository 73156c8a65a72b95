package live.dimo.iDimo.widget.marqueeview;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical marquee: a message too long for one line is cut into pieces that each fit the view's
 * width, and the view flips from piece to piece with the given in and out animations.
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    /** The pieces currently shown, one per flip; empty when there is nothing to show. */
    public List<String> messages = new ArrayList<>();

    private final float textSizePx;
    private int textColor = 0xFFFFFFFF;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * Splits message into pieces that fit the current width and flips through them. Must run
     * after layout, since the width decides the pieces.
     */
    public void startWithFixedWidth(String message, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        messages = split(message == null ? "" : message);
        if (messages.isEmpty()) {
            return;
        }
        for (String piece : messages) {
            TextView textView = new TextView(getContext());
            textView.setText(piece);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        if (messages.size() > 1) {
            if (inAnimResId != 0) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
            }
            if (outAnimResId != 0) {
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
            }
            startFlipping();
        }
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    private List<String> split(String message) {
        List<String> pieces = new ArrayList<>();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (message.isEmpty()) {
            return pieces;
        }
        if (width <= 0) {
            pieces.add(message);
            return pieces;
        }
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSizePx);
        int start = 0;
        float lineWidth = 0f;
        for (int i = 0; i < message.length(); ) {
            int next = i + Character.charCount(message.codePointAt(i));
            float charWidth = paint.measureText(message, i, next);
            // A piece holds at least one character, even one wider than the view.
            if (i > start && lineWidth + charWidth > width) {
                pieces.add(message.substring(start, i));
                start = i;
                lineWidth = 0f;
            }
            lineWidth += charWidth;
            i = next;
        }
        pieces.add(message.substring(start));
        return pieces;
    }
}
