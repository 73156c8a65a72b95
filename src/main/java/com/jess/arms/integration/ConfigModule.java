package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * The app's configuration: network options of the AppComponent and the lifecycles the
 * AppDelegate registers.
 */
public interface ConfigModule {

    void applyOptions(@NonNull Context context, @NonNull AppComponent.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);
}
