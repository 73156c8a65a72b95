/*
 * Function1 callback that applies a request's outcome to an AppUserInfoFriendly, using the flag
 * captured at construction as the new state. Index 0 sets followed to flag on success; any other
 * index sets blacklistedHe to flag and shows a fixed toast only when flag is true. Failures show
 * the server's error message and leave the object unchanged.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.user.AppUserInfoFriendly;

public final class FriendlyRelationHandler implements Function1 {
    public final int caseIndex;
    public final AppUserInfoFriendly friendly;
    public final boolean flag;

    public FriendlyRelationHandler(AppUserInfoFriendly friendly, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.friendly = friendly;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                BaseResponseWrapper responseWrapper = (BaseResponseWrapper) obj;
                if (responseWrapper.getSuccess()) {
                    friendly.setFollowed(flag);
                } else {
                    CommonUtilsKt.showToast(responseWrapper.getErrorMessage());
                }
                return Unit.INSTANCE;
            default:
                BaseResponseWrapper responseWrapper2 = (BaseResponseWrapper) obj;
                if (responseWrapper2.getSuccess()) {
                    // The local copy shadows the field; setBlacklistedHe takes a boxed Boolean, so
                    // the flag is boxed first.
                    boolean flag = this.flag;
                    Boolean valueOf = Boolean.valueOf(flag);
                    friendly.setBlacklistedHe(valueOf);
                    if (flag) {
                        CommonUtilsKt.showToast(2131820773);
                    }
                } else {
                    CommonUtilsKt.showToast(responseWrapper2.getErrorMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
