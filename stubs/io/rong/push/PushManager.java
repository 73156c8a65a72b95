// Stand-in for RongCloud IM's PushManager: in-process, no server. Remembers the context push would start with.
package io.rong.push;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts push for the context: here it only keeps the application context. */
    public static void a(PushManager manager, Context context) {
        manager.context = context == null ? null : context.getApplicationContext();
    }
}
