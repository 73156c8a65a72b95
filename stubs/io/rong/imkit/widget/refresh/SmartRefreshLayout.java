// Stand-in for RongCloud IM's SmartRefreshLayout: in-process, no server. The kit's pull-to-refresh container; here a
// plain frame that holds its content (nothing pulls to refresh).
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
