/*
 * Loads the ConfigModules named in the manifest when constructed and collects the app and activity
 * lifecycles they add. In onCreate it builds the AppComponent and registers those lifecycles. The
 * Application must forward attachBaseContext, onCreate and onTerminate to this delegate in that
 * order. getAppComponent throws until onCreate has run, and the static getApplication returns null
 * until then.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the Application's app-wide set-up for it: builds the AppComponent from the options of the
 * app's ConfigModules, registers the activity lifecycle callbacks they list and hands the
 * Application's lifecycle on to the AppLifecycles they list. A ConfigModule is named in the
 * manifest's application element:
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>}.
 */
public class AppDelegate implements App, AppLifecycles {

    private static final String CONFIG_MODULE = "ConfigModule";

    /**
     * It is static so that code without a Context, such as BaseViewModel, can reach the
     * Application. It stays null until onCreate sets it.
     */
    private static Application sApplication;

    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private Application mApplication;
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        // Modules are loaded here, before attachBaseContext, so the lifecycles they inject are
        // already listed when attachBaseContext forwards to them.
        mModules.addAll(parseModules(context));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    /**
     * The Application whose delegate has been created, for code that has no Context.
     */
    public static Application getApplication() {
        return sApplication;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // Only entries whose value is exactly the string "ConfigModule" are loaded.
                    // The key is the class name, and that class needs a no-argument constructor.
                    // Module order follows the Bundle's key set.
                    if (CONFIG_MODULE.equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // A missing package, class or constructor stops start-up instead of letting the app
            // run without its configuration.
            throw new IllegalStateException("cannot load the ConfigModules", e);
        }
        return modules;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        mApplication = application;
        sApplication = application;
        AppComponent.Builder builder = new AppComponent.Builder();
        // Every module applies its options to the one shared builder, so a later module overwrites
        // a value, such as baseUrl, that an earlier module set.
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // The component is built before the activity callbacks are registered and before the
        // lifecycles' onCreate runs, so those can already call getAppComponent.
        mAppComponent = builder.build(application);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // onTerminate unregisters the same callbacks and then forwards to the same lifecycles, in
        // the same order that onCreate used.
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // If this is called before onCreate, it fails with a NullPointerException whose message
        // names both classes.
        Preconditions.checkNotNull(mAppComponent, "%s is built in %s.onCreate",
                AppComponent.class.getName(), AppDelegate.class.getName());
        return mAppComponent;
    }
}
