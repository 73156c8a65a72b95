/*
 * Function1 callback that stores successful BaseResponseWrapper results in MyKingdomViewModel
 * holders chosen by caseIndex: index 0 fills kingdomInfo, 1 sets operationSuccess to true, 2 fills
 * the room config, and any other index fills kingdomDetail. Every failure shows the response's
 * error message as a toast and updates no holder. kingdomInfo, operationSuccess and kingdomDetail
 * are unwrapped with getValue(), so each must give a non-null holder, while the room config comes
 * from getRoomConfig().
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel;

public final class MyKingdomResultHandler implements Function1 {
    public final int caseIndex;
    public final MyKingdomViewModel viewModel;

    public MyKingdomResultHandler(MyKingdomViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke( Object obj) {
        // Shared by all four failure branches and assigned only just before the toast.
        String errorMessage;
        switch (caseIndex) {
            case 0: {
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    // getData() is passed uncast, so the holder receives whatever type the
                    // response carries.
                    viewModel.kingdomInfo.getValue().setValue(baseResponseWrapper.getData());
                } else {
                    errorMessage = baseResponseWrapper.getErrorMessage();
                    CommonUtilsKt.showToast(errorMessage);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BaseResponseWrapper baseResponseWrapper2 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper2.getSuccess()) {
                    // Only true is ever posted here; a failure leaves operationSuccess unchanged
                    // rather than posting false.
                    viewModel.operationSuccess.getValue().setValue(true);
                } else {
                    errorMessage = baseResponseWrapper2.getErrorMessage();
                    CommonUtilsKt.showToast(errorMessage);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BaseResponseWrapper baseResponseWrapper3 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper3.getSuccess()) {
                    viewModel.getRoomConfig().setValue(baseResponseWrapper3.getData());
                } else {
                    errorMessage = baseResponseWrapper3.getErrorMessage();
                    CommonUtilsKt.showToast(errorMessage);
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseResponseWrapper baseResponseWrapper4 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper4.getSuccess()) {
                    viewModel.kingdomDetail.getValue().setValue(baseResponseWrapper4.getData());
                } else {
                    errorMessage = baseResponseWrapper4.getErrorMessage();
                    CommonUtilsKt.showToast(errorMessage);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
