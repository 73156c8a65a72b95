// Stand-in for PagerBottomTabStrip's BaseTabItem (me.majiajie.pagerbottomtabstrip.item): base of one tab of the
// bottom bar; the app's SpecialTab views extend it. Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a message count on the tab; 0 hides it. */
    public abstract void setMessageNumber(int number);

    /** Shows a dot on the tab when there is a message. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
