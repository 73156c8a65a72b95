// Stand-in for RongCloud IM's PluginBoard: in-process, no server. The "more" board under the input bar; it lists no
// plugins here.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PluginBoard {
    private final LinearLayout view;

    public PluginBoard(Context context) {
        view = new LinearLayout(context);
    }

    public View getView() {
        return view;
    }
}
