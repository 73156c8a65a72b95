// Stand-in for PagerBottomTabStrip's MaterialItemVerticalLayout (me.majiajie.pagerbottomtabstrip.internal): material tab items in a column.
// Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialItemVerticalLayout extends ItemLayout {

    public MaterialItemVerticalLayout(Context context) {
        this(context, null);
    }

    public MaterialItemVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
