package live.dimo.iDimo.widget.center;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A RadioButton that shows its state through a compound drawable kept next to the text, with
 * drawable and text centred together in the view.
 */
public class CenterRadioButton extends AppCompatRadioButton {

    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the four compound drawables at their intrinsic size. With relative true they are
     * start/top/end/bottom, otherwise left/top/right/bottom.
     */
    public void setCompoundDrawablesValue(Drawable left, Drawable top, Drawable right, Drawable bottom, boolean relative) {
        CenterDrawHelper.setCompoundDrawables(this, left, top, right, bottom, relative);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CenterDrawHelper.centerDrawable(this);
        super.onDraw(canvas);
    }
}
