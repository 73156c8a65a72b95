// Stand-in for RongCloud IM's RongCoreClientImpl: in-process, no server. Only the log hand-off the app calls.
package io.rong.imlib;

import io.rong.common.rlog.RLog;

public final class RongCoreClientImpl {
    private RongCoreClientImpl() {
    }

    /** Hands one library log line on; here it goes to the log. */
    public static void e(IHandler handler, int level, int type, String tag, String meta, long delaySeconds, boolean retry) {
        RLog.i("RongCore", level + "/" + type + " " + tag + " " + meta);
    }
}
