/*
 * Callback for a BaseResponseWrapper result tied to a hiRemind flag. Mode 0 passes the flag and
 * response to RoomApi.completeTakeSeatTask and returns its result. Any other mode stores the flag
 * as the current user's hi-remind switch on success, or toasts the error message on failure, and
 * returns Unit.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.api.network.RoomApi;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.user.AppUserAssert;

public final class SwitchResultCallback implements Function1 {
    public final int mode;
    public final boolean hiRemind;

    /**
     * The hiRemind flag comes first here, then the mode.
     */
    public SwitchResultCallback(boolean hiRemind, int mode) {
        this.mode = mode;
        this.hiRemind = hiRemind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(mode) {
            case 0:
                obj = RoomApi.completeTakeSeatTask(hiRemind, (BaseResponseWrapper) obj);
                return obj;
            default:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    // When the user's AppUserAssert is not loaded, a successful response updates
                    // nothing.
                    AppUserAssert myAssert = UserDataCenter.INSTANCE.getMyAssert();
                    if (myAssert != null) {
                        myAssert.setHiRemindSwitch(hiRemind);
                    }
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                }

                return Unit.INSTANCE;
        }
    }
}
