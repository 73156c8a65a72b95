package app.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import android.view.View.OnClickListener;

/**
 * Clickable span with its own color and optional underline. Clicks go to the OnClickListener.
 */
public final class ColoredClickSpan extends ClickableSpan {
    public final int color;
    public final OnClickListener span;
    public final boolean underline;

    public ColoredClickSpan(OnClickListener clickHandler, boolean underline, int color) {
        this.span = clickHandler;
        this.underline = underline;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.span.onClick(view);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        int color = this.color;
        // A color of 0 falls back to the paint's link color
        if (color != 0) {
            textPaint.setColor(color);
        } else {
            textPaint.setColor(textPaint.linkColor);
        }
        textPaint.setUnderlineText(this.underline);
        // Drops any shadow layer on the paint, so the link text draws without it.
        textPaint.clearShadowLayer();
    }
}
