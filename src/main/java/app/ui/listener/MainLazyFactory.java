/*
 * Builds one helper tied to the MainActivity given at construction, chosen by mode: an
 * ImmersionBar for mode 0, a MainHandler for 1, an AppUpdateHelper for 2 and a SearchCallback
 * otherwise.
 */
package app.ui.listener;

import appupdate.AppUpdateHelper;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.ui.main.MainActivity;

public final class MainLazyFactory implements Function0  {
    public final int mode;
    public final MainActivity activity;

    public MainLazyFactory(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final MainActivity activity = this.activity;
        // Modes 1 and 2 build a new object on each call. Any mode above 2 builds a new
        // SearchCallback.
        switch (mode) {
            case 0:
                // Mode 0 returns the result of ImmersionBar.with for the activity instead of
                // constructing one here.
                return com.gyf.immersionbar.ImmersionBar.with(activity);
            case 1:
                return new MainHandler(activity);
            case 2:
                return new AppUpdateHelper(activity);
            // Negative modes also reach this default.
            default:
                return new SearchCallback(activity);
        }
    }
}
