/*
 * Static hooks around a PushEventListener; only the two token-report methods reach the listener,
 * and all the others have empty bodies except filterList.
 */
package push.listener;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

public abstract class PushEventHelper {

    public static void notifyPushEnabled(PushEventListener listener, boolean isEnabled) {
    }

    public static void notifyAliasList(PushEventListener listener, List list) {
    }

    /**
     * Returns the same list instance it was given, null included, without filtering.
     */
    public static List filterList(PushEventListener listener, List list) {
        return list;
    }

    public static void notifyTagList(PushEventListener listener, List list) {
    }

    public static void notifyPushEvent(PushEventListener listener, PushType pushType, long longCode, String eventName) {
    }

    public static void configurePush(PushEventListener listener, PushConfig.Builder builder) {
    }

    public static void notifyTokenReport(PushEventListener listener, PushType pushType, int errorCode, PushType pushType2, String errorMessage, String errorDetail) {
        // Uses the four-argument onTokenReportResult with push type, error code, second push type
        // and error message.
        listener.onTokenReportResult(pushType, errorCode, pushType2, errorMessage);
    }

    public static void notifyTokenReportWithTags(PushEventListener listener, PushType pushType, int errorCode, PushType pushType2, String errorMessage, String errorDetail, Map tags) {
        // Uses the five-argument overload, which also receives errorDetail.
        listener.onTokenReportResult(pushType, errorCode, pushType2, errorMessage, errorDetail);
    }
}
