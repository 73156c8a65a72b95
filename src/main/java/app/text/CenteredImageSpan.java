/*
 * ImageSpan that centers its drawable on the text line. getSize reports line metrics sized around
 * the drawable, and draw places the image from the paint's metrics and the baseline.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    @Override // android.text.style.DynamicDrawableSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the drawable vertically on the text line
        int transY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.DynamicDrawableSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getDrawable().getBounds();
        // Example: a 40px drawable with a font height of 32 gives half 20 and quarter 8. ascent
        // and top become -28 and descent and bottom 12, so the line is 40px tall.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            int drawableHeight = bounds.bottom - bounds.top;
            int halfHeight = drawableHeight / 2;
            int quarterFontHeight = fontHeight / 4;
            int descent = halfHeight - quarterFontHeight;
            fontMetricsInt.ascent = -(halfHeight + quarterFontHeight);
            fontMetricsInt.descent = descent;
            fontMetricsInt.top = -(halfHeight + quarterFontHeight);
            fontMetricsInt.bottom = descent;
        }
        // The width is bounds.right, which equals the drawable width only when its left bound is
        // 0.
        return bounds.right;
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
