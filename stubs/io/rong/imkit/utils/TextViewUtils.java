// Stand-in for RongCloud IM's TextViewUtils: in-process, no server. Only the callback the app implements.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Receives the finished spannable of a message text. */
    public interface RegularCallBack {
        void finish(SpannableStringBuilder builder);
    }
}
