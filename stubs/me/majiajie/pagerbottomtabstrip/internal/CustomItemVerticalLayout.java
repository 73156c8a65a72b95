// Stand-in for PagerBottomTabStrip's CustomItemVerticalLayout (me.majiajie.pagerbottomtabstrip.internal): custom tab items in a column.
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;

public class CustomItemVerticalLayout extends ItemLayout {

    public CustomItemVerticalLayout(Context context) {
        this(context, null);
    }

    public CustomItemVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
