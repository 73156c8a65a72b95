// Stand-in for the floating-window library (see PermissionListener): watches the app's activities and the
// Home / recents broadcast (CLOSE_SYSTEM_DIALOGS) and tells its action when the app comes to the front
// (onShow), has no started activity left (onHide, checked 300 ms after a stop) or the user goes home.
package floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public final class FloatWindowLifecycle extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    public static int instanceCount;
    public LifecycleListener action;
    public Handler handler;
    private int started;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction()) && action != null) {
            action.onBackToDesktop();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (action != null) {
            action.onShow();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        handler.postDelayed(() -> {
            if (started <= 0 && action != null) {
                action.onHide();
            }
        }, 300L);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
