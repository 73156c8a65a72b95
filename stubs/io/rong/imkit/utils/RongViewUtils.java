// Stand-in for RongCloud IM's RongViewUtils: in-process, no server.
package io.rong.imkit.utils;

import android.view.View;
import android.view.ViewGroup;

public final class RongViewUtils {
    private RongViewUtils() {
    }

    /** Adds child to parent, taking it out of any other parent first. */
    public static void addView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }
}
