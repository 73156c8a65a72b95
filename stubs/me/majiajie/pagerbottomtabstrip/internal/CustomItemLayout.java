// Stand-in for PagerBottomTabStrip's CustomItemLayout (me.majiajie.pagerbottomtabstrip.internal): custom tab items in a row.
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;

public class CustomItemLayout extends ItemLayout {

    public CustomItemLayout(Context context) {
        this(context, null);
    }

    public CustomItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }
}
