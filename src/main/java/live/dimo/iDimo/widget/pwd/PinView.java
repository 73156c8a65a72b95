/*
 * Leaves input, filtering and focus to EditText and replaces only how it is shown. The constructor
 * caps the length and hides the cursor and background. onMeasure sizes the view to the row of
 * boxes, and onDraw paints boxes and digits from getText() without calling super.
 * onSelectionChanged keeps the caret at the end, so typing and deleting always act on the last
 * digit.
 */
package live.dimo.iDimo.widget.pwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit entry drawn as a row of boxes, one per digit (android:maxLength of them, 4 when not set),
 * each showing the digit typed into it. The box for the next digit is drawn in the highlight
 * colour; the cursor and the usual text are not drawn.
 */
public class PinView extends AppCompatEditText {

    /**
     * Namespace used to read android:maxLength straight from the layout's attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int itemCount;
    private final float boxSize;
    private final float boxSpacing;
    private final float corner;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A maxLength of 6 gives six boxes; a value of 0 or less falls back to 4.
        int count = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        itemCount = count > 0 ? count : 4;
        float density = getResources().getDisplayMetrics().density;
        // At density 2 each box is 88 px square, with 20 px between boxes and 12 px corners.
        boxSize = 44 * density;
        boxSpacing = 10 * density;
        corner = 6 * density;
        // Replaces every input filter with one length cap, so the text never holds more characters
        // than there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setGravity(Gravity.CENTER);
        setTextIsSelectable(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four boxes at density 2: 4 × 88 + 3 × 20 = 412 px, plus padding.
        int width = (int) (itemCount * boxSize + (itemCount - 1) * boxSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) boxSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes are drawn in the view's own bounds: undo the scroll TextView keeps for its caret
        canvas.translate(getScrollX(), getScrollY());
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        float rowWidth = itemCount * boxSize + (itemCount - 1) * boxSpacing;
        // The row is centred in the full view width.
        float left = (getWidth() - rowWidth) / 2f;
        float top = (getHeight() - boxSize) / 2f;
        int textColor = getCurrentTextColor();
        digitPaint.setColor(textColor);
        digitPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = digitPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyph.
        // With ascent -30 and descent 8 the baseline sits 11 px below the box's middle.
        float baseline = top + boxSize / 2f - (metrics.ascent + metrics.descent) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < itemCount; i++) {
            // Digits fill the boxes from the start side.
            int slot = rtl ? itemCount - 1 - i : i;
            float x = left + slot * (boxSize + boxSpacing);
            box.set(x, top, x + boxSize, top + boxSize);
            // The box at index length is the next one to fill; with 2 of 4 digits typed it is box
            // 2. It takes the opaque highlight colour, but only while focused. The other boxes use
            // the text colour at alpha 0x66. Once every box is full, no box is highlighted.
            boxPaint.setColor(i == length && isFocused() ? getHighlightColor() | 0xFF000000 : (textColor & 0x00FFFFFF) | 0x66000000);
            canvas.drawRoundRect(box, corner, corner, boxPaint);
            if (i < length) {
                // Digit i goes in box i, whose slot is mirrored in RTL.
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, digitPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        Editable text = getText();
        // Any other selection is moved to the end. setSelection calls back here with the end
        // position, which then reaches super, so the early return keeps the rejected selection
        // from being passed on.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
