package live.dimo.iDimo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Full-size layer over a screen that holds its floating balls (rocket, lucky bags, game window)
 * at their own positions. Touches on the layer itself fall through to the screen below; only the
 * balls take them.
 */
public class FloatViewBall extends RelativeLayout {

    public FloatViewBall(Context context) {
        super(context);
    }

    public FloatViewBall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
