package live.dimo.iDimo.widget.slide_l_r;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The panel that a SlideContainerLayout slides in from the end edge (the room's list of hot
 * rooms). It takes the touches that reach it, so taps on its empty parts do not fall through to
 * the room beneath.
 */
public class RightSlideLayout extends FrameLayout {

    public RightSlideLayout(Context context) {
        super(context);
    }

    public RightSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
