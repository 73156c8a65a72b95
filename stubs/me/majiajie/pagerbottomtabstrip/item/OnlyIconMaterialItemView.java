// Stand-in for PagerBottomTabStrip's OnlyIconMaterialItemView (me.majiajie.pagerbottomtabstrip.item): a tab that
// shows only its icon. Written from the app's callers; not the library's code.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OnlyIconMaterialItemView extends MaterialItemView {

    public OnlyIconMaterialItemView(Context context) {
        this(context, null);
    }

    public OnlyIconMaterialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title.setVisibility(View.GONE);
    }
}
