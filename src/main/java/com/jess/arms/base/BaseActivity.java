package com.jess.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.vm.BaseViewModel;
import com.jess.arms.vm.NoViewModel;

import org.simple.eventbus.EventBus;

import stack.ActivityStack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens, kept in the ActivityStack. From the two type arguments it inflates the view binding
 * ({@link #c}, also {@link #getBinding()}) and gets the view model ({@link #d}, also
 * {@link #getViewModel()}; none for {@link NoViewModel}), which observes this activity's
 * lifecycle. It registers the activity's EventBus subscribers, sets up the status bar, then calls
 * {@link #a()} (or {@link #initView()}) and {@link #g()} (or {@link #initData()}).
 * Subscriptions given to {@link #e(Disposable)} are disposed when the activity is destroyed.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public VB c;
    public VM d;

    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // the stack follows the activities from here on, this one included
        ActivityStack.getInstance().init(getApplication());
        super.onCreate(savedInstanceState);
        Type[] types = typeArguments();
        c = inflateBinding(rawClass(types[0]));
        setContentView(c.getRoot());
        d = createViewModel(rawClass(types[1]));
        if (d != null) {
            getLifecycle().addObserver(d);
        }
        EventBus.getDefault().register(this);
        initStatusBar();
        a();
        g();
    }

    /**
     * Status bar with dark icons over the window's own background.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Sets up the views; screens override this or {@link #initView()}.
     */
    protected void a() {
        initView();
    }

    protected void initView() {
    }

    /**
     * Observes the data; screens override this or {@link #initData()}.
     */
    protected void g() {
        initData();
    }

    protected void initData() {
    }

    public VB getBinding() {
        return c;
    }

    public VM getViewModel() {
        return d;
    }

    public void e(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (d != null) {
            getLifecycle().removeObserver(d);
        }
        super.onDestroy();
    }

    private Type[] typeArguments() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getRawType() != BaseActivity.class) {
            Class<?> cls = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            type = cls.getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments();
    }

    private static Class<?> rawClass(Type type) {
        return type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(Class<?> bindingClass) {
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel(Class<?> viewModelClass) {
        if (viewModelClass == NoViewModel.class) {
            return null;
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) viewModelClass);
    }
}
