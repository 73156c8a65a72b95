package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application (and its AppDelegate) that owns the app-wide AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
