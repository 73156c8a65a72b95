/*
 * Value object bundling the text paint, direction heuristic, line break strategy and hyphenation
 * frequency that text layout uses, with equality and hashing over the paint attributes. What
 * counts depends on the API level: break strategy and hyphenation only from API 23, and the locale
 * list replaces the single locale from API 24. It is built either from raw values or by copying a
 * platform PrecomputedText.Params.
 */
package ok.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import common.ObjectUtils;

import java.util.Objects;

import precompute.PrecomputedTextHelper;

public final class TextLayoutParams {
    /**
     * The given paint is kept by reference, and equals and hashCode read its current attributes,
     * so changing the paint later changes equality.
     */
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and up the same four values also go through PrecomputedTextHelper's params
        // builder; only the fields below are stored.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedTextHelper.build(PrecomputedTextHelper.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Integer fields are compared first, then paint attributes one by one; the direction heuristic
     * must be the same instance, not merely equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = sdkInt >= 23;
        // Below API 23 break strategy and hyphenation frequency are ignored, matching hashCode,
        // which zeroes them there.
        if (z && (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency)) {
            return false;
        }
        // TextUtils.equals treats two null font feature strings as equal.
        if (this.textPaint.getTextSize() != textLayoutParams.textPaint.getTextSize() || this.textPaint.getTextScaleX() != textLayoutParams.textPaint.getTextScaleX() || this.textPaint.getTextSkewX() != textLayoutParams.textPaint.getTextSkewX() || this.textPaint.getLetterSpacing() != textLayoutParams.textPaint.getLetterSpacing() || !TextUtils.equals(this.textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) || this.textPaint.getFlags() != textLayoutParams.textPaint.getFlags()) {
            return false;
        }
        if (sdkInt >= 24) {
            if (!ObjectUtils.areEqual(textLayoutParams.textPaint.getTextLocales(), this.textPaint.getTextLocales())) {
                return false;
            }
        } else if (!this.textPaint.getTextLocale().equals(textLayoutParams.textPaint.getTextLocale())) {
            return false;
        }
        // Typefaces compare by equals; two nulls count as equal and a single null as different.
        if (this.textPaint.getTypeface() == null) {
            if (textLayoutParams.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!this.textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) {
            return false;
        }
        return this.textDirection == textLayoutParams.textDirection;
    }

    /**
     * Hashes the attributes equals compares except font feature settings, choosing the locale list
     * or single locale and the API 23 cutoff the same way equals does.
     */
    public final int hashCode() {
        int hash;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            hash = Objects.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
        } else {
            hash = Objects.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), this.textDirection, Integer.valueOf(sdkInt >= 23 ? this.breakStrategy : 0), Integer.valueOf(sdkInt >= 23 ? this.hyphenationFrequency : 0));
        }
        return hash;
    }

    /**
     * Shows elegantTextHeight and, from API 26, font variation settings; equals and hashCode
     * compare neither.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        if (sdkInt >= 24) {
            sb.append(", textLocale=" + this.textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + this.textPaint.getTextLocale());
        }
        sb.append(", typeface=" + this.textPaint.getTypeface());
        if (sdkInt >= 26) {
            sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values straight from a PrecomputedText.Params, an API 28 class, without the
     * builder step the other constructor takes on API 29 and up.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
