/*
 * Text view that makes glyphs look heavier by filling and also stroking their outlines with a
 * configurable width, read from XML or set in code.
 */
package live.dimo.iDimo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import live.dimo.iDimo.R;

public class BoldTextView extends AppCompatTextView {

    private float strokeWidth;

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextDirection(TEXT_DIRECTION_LOCALE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        // Index 0 is the first attribute of the BoldTextView styleable; without it the width
        // defaults to 0.8.
        strokeWidth = typedArray.getFloat(0, 0.8f);//描边的宽度
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set just before super.onDraw on every pass, since the text view draws its text with this
        // paint.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
