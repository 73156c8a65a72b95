// Stand-in for PagerBottomTabStrip's MaterialItemLayout (me.majiajie.pagerbottomtabstrip.internal): material tab
// items in a row; it remembers where the last touch went up (mLastUpX/Y), from where a selection may start.
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MaterialItemLayout extends ItemLayout {
    public float mLastUpX;
    public float mLastUpY;

    public MaterialItemLayout(Context context) {
        this(context, null);
    }

    public MaterialItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mLastUpX = ev.getX();
            mLastUpY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Selects the item; the touch point and animate flag only matter to a drawn ripple, which this bar has not. */
    public void setSelect(int index, float x, float y, boolean animate) {
        setSelect(index);
    }
}
