package com.jess.arms.vm;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' view models: holds their Rx subscriptions and disposes them when the view
 * model is cleared. The owning activity adds it as an observer of its lifecycle.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    private CompositeDisposable mCompositeDisposable;

    /**
     * Same as {@link #addDisposable(Disposable)}.
     */
    public void e(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public AppComponent getAppComponent() {
        return ((App) AppDelegate.getApplication()).getAppComponent();
    }

    /**
     * The app's repository manager; Kotlin view models read it as {@code mRepositoryManager}.
     */
    protected IRepositoryManager getMRepositoryManager() {
        return getAppComponent().getRepositoryManager();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
