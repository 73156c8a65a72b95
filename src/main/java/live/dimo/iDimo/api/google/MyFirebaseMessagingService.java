package live.dimo.iDimo.api.google;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.callback.UnitConsumer;
import live.dimo.iDimo.api.network.UserApi;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.utils.RxUtils;
import live.dimo.iDimo.entity.BaseResponseWrapper;

/**
 * Receives the FCM token: it is kept as the push code (pref firebase_token) and, for a logged-in
 * user, sent to user/updatePushCode. Notifications themselves arrive through Rong push.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        UserDataCenter.INSTANCE.setPushCode(token);
        if (UserDataCenter.INSTANCE.getAppUserInfo() == null) return;
        new UserApi().updatePushCode(token)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe(new UnitConsumer(2), new UnitConsumer(3));
    }

    public static void onResponse(BaseResponseWrapper response) {
        Log.d(TAG, "updatePushCode: " + (response != null && response.getSuccess()));
    }

    public static void onRequestError(Throwable error) {
        Log.e(TAG, "updatePushCode failed", error);
    }
}
