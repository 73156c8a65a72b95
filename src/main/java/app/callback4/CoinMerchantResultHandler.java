/*
 * Function1 callback that turns a BaseResponseWrapper into CoinMerchantViewModel state, with
 * caseIndex choosing the branch. Index 0 sets operationSuccess to true on success and only shows a
 * toast on failure; any other index stores getData() in merchantData on success or hands
 * merchantData to JsonUtils.handleFailure on failure. Every branch returns Unit.INSTANCE.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.CoinMerchantViewModel;
import json.JsonUtils;

public final class CoinMerchantResultHandler implements Function1 {
    public final int caseIndex;
    public final CoinMerchantViewModel viewModel;

    public CoinMerchantResultHandler(CoinMerchantViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (caseIndex) {
            case 0:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    viewModel.operationSuccess.setValue(true);
                } else {
                    // No LiveData is updated on this failure path, so observers of
                    // operationSuccess get no event.
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                }
                return Unit.INSTANCE;
            default:
                BaseResponseWrapper baseResponseWrapper2 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper2.getSuccess()) {
                    viewModel.merchantData.setValue(baseResponseWrapper2.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.merchantData, null, baseResponseWrapper2);
                }
                return Unit.INSTANCE;
        }
    }
}
