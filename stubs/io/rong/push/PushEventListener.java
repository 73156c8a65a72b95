// Stand-in for RongCloud IM's PushEventListener: in-process, no server. No push arrives here; the hooks keep their defaults.
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

public interface PushEventListener {
    default boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    default boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String token) {
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String token, String message) {
        onTokenReportResult(reportType, code, finalType, token);
    }
}
