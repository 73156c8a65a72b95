package stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.LinkedList;

/**
 * The app's open activities, oldest first, and the Application they run in. It follows the
 * activities through the Application's lifecycle callbacks: {@link #init(Application)} registers
 * them; the first {@link #getInstance()} does so itself when the app has not called init.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static final ActivityStack instance = new ActivityStack();

    private final LinkedList<Activity> activities = new LinkedList<>();
    private Application application;
    private Activity currentActivity;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance.application == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    instance.init(app);
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return instance;
    }

    public synchronized void init(Application app) {
        // a host that makes a new Application (as Robolectric does per test) starts a new stack
        if (application != app) {
            application = app;
            activities.clear();
            currentActivity = null;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public LinkedList<Activity> getActivities() {
        return activities;
    }

    public LinkedList<Activity> activities() {
        return activities;
    }

    public LinkedList<Activity> getActivityList() {
        return activities;
    }

    public LinkedList<Activity> getAll() {
        return activities;
    }

    /** The newest activity that is not finishing, or null. */
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public Activity topActivity() {
        return getTopActivity();
    }

    public Activity getTop() {
        return getTopActivity();
    }

    public Activity findTopActivity() {
        return getTopActivity();
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    /** Finishes every activity and ends the process. */
    public void exitApp() {
        for (Activity activity : new LinkedList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
