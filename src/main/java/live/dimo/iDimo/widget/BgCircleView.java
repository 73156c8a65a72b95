/*
 * Paints a single-colour shape: a filled rounded rectangle when the corner setting is non-zero,
 * otherwise a ring around a filled disc with optional centred text. Setters store a value and call
 * invalidate; onDraw rereads every field and reuses one lazily made Paint, resetting its colour
 * and style each pass.
 */
package live.dimo.iDimo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BgCircleView extends View {
    private int pointColor = Color.WHITE;
    private float borderWidth = 12f;//圆环的宽度
    private int strokeWidth;
    private Paint mPaint;
    /**
     * 0 selects ring mode, -1 makes the corner radius half the view height, and any other value is
     * used as the radius itself.
     */
    private float roundRect = 0;
    private RectF rectF;
    private String drawText = null;
    private int textSize = 100;
    private int textColor = Color.GREEN;

    public BgCircleView(Context context) {
        super(context);
    }

    public BgCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BgCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
        mPaint.setColor(pointColor);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (roundRect != 0) {
            mPaint.setStyle(Paint.Style.FILL);
            if (roundRect != -1) {
                centerY = roundRect;
            }
            // Example: height 80 with -1 gives radius 40, a pill shape; returning here means text
            // is never drawn in this mode.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), centerY, centerY, mPaint);
            return;
        } else {
            mPaint.setStrokeWidth(borderWidth);
            mPaint.setStyle(Paint.Style.STROKE);
            // The stroke straddles the path, so half the border is subtracted: a 200x100 view with
            // border 12 gives radius 44, spanning 38 to 50.
            canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - borderWidth / 2f, mPaint);
            mPaint.setStrokeWidth(0f);
            mPaint.setStyle(Paint.Style.FILL);
            if (strokeWidth > 0) {
                // A positive strokeWidth leaves a gap of that size inside the ring: 4 in that view
                // gives radius 34.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - borderWidth - strokeWidth, mPaint);
            } else {
                // At 0 the disc reaches 44 and merges with the ring into one solid circle.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - borderWidth / 2f - strokeWidth, mPaint);
            }
        }
        if (drawText != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(textSize);
            mPaint.setColor(textColor);
            mPaint.setFakeBoldText(true);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.set(0, 0, getWidth(), getHeight());
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Centres the font box vertically: top -40 and bottom 10 give distance 15, putting the
            // box middle on the view centre.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = rectF.centerY() + distance;
            canvas.drawText(drawText, rectF.centerX(), baseline, mPaint);
        }
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setRoundRect(float rectRadius) {
        this.roundRect = rectRadius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setText(String text, int textSize, int color) {
        drawText = text;
        this.textSize = textSize;
        textColor = color;
        invalidate();
    }

    public void setViewColor(int color) {
        pointColor = color;
        invalidate();
    }

}
