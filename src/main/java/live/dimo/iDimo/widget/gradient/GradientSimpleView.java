package live.dimo.iDimo.widget.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that shows a rounded linear gradient (attributes in GradientView), used as a
 * background panel behind other views.
 */
public class GradientSimpleView extends View {

    private final GradientHelper gradient;

    public GradientSimpleView(Context context) {
        this(context, null);
    }

    public GradientSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradient = new GradientHelper(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        gradient.draw(this, canvas);
        super.onDraw(canvas);
    }
}
