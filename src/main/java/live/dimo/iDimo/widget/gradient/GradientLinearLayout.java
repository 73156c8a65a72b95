package live.dimo.iDimo.widget.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout drawn on a rounded linear gradient (attributes in GradientView), e.g. a confirm
 * button holding an icon and a label.
 */
public class GradientLinearLayout extends LinearLayout {

    private final GradientHelper gradient;

    public GradientLinearLayout(Context context) {
        this(context, null);
    }

    public GradientLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradient = new GradientHelper(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        gradient.draw(this, canvas);
        super.onDraw(canvas);
    }
}
