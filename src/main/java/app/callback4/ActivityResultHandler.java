/*
 * Turns the outcome of a request or a Boolean into UI actions for one Activity. The variant is
 * fixed at construction and picks the action: variant 0 reads a response wrapper and either ends
 * the session and opens login, or shows the error. Variants 1 and others open the dress-up or
 * kingdom page. Every branch returns Unit, because Function1 must return a value.
 */
package app.callback4;

import android.app.Activity;

import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.common.GlobalParameter;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.main.LoginBaseActivity;

public final class ActivityResultHandler implements Function1 {
    public final int variant;
    public final Activity activity;

    public ActivityResultHandler(Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 expects a BaseResponseWrapper and the others a Boolean; a value of another
        // type throws ClassCastException at the cast.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    // finish() only asks the activity to close, so it still serves as the Context
                    // for openLogin below.
                    activity.finish();
                    UserDataCenter.INSTANCE.logout();
                    int i2 = LoginBaseActivity.initMarker;
                    ImageLoader.openLogin(activity, null);
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                }
                return unit;
            case 1:
                GlobalParameter.jumpToDressUpPage(activity, (Boolean) obj);
                return unit;
            // Any variant other than 0 or 1, negative ones included, lands here.
            default:
                GlobalParameter.jumpToKingdomPage(activity, (Boolean) obj);
                return unit;
        }
    }
}
