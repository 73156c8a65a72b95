// Stand-in for RongCloud IM's RongUtils: in-process, no server. Keeps the soft-keyboard height per orientation.
package io.rong.imkit.utils;

import android.content.Context;

public final class RongUtils {
    private static final String PREFS = "rc_kit_config";

    private RongUtils() {
    }

    public static int getSaveKeyBoardHeight(Context context, int orientation) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("keyboard_height_" + orientation, 0);
    }

    public static void saveKeyboardHeight(Context context, int orientation, int height) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("keyboard_height_" + orientation, height).apply();
    }
}
