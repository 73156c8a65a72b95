/*
 * Replacement span that paints its text over a rounded rectangle. getSize measures the text plus
 * padding and stores the result in width, which draw reads, so getSize must run before draw.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {
    public int radius;
    public int textColor;
    public int width;

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        // textColor fills the rectangle, and the paint's own color is restored before the text is
        // drawn.
        paint.setColor(this.textColor);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(x, paint.ascent() + y, this.width + x, paint.descent() + y);
        int radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(color);
        // The text starts radius pixels in, matching the padding. Example: text 50px wide with a
        // radius of 6 gives a width of 62.
        canvas.drawText(text, start, end, x + radius, y, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        int measureText = (int) (paint.measureText(text, start, end) + (this.radius * 2));
        this.width = measureText;
        return measureText;
    }
}
