/*
 * Function1 callback for a BasePageInfoList result on MemberRecordViewModel. Index 0 takes a
 * BaseResponseWrapper and stores its data in recordData, or hands recordData to
 * JsonUtils.handleFailure; any other index takes a Throwable, clears recordData to null and
 * reports the error through kingdomApi's RxErrorHandler.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.entity.BasePageInfoList;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.MemberRecordViewModel;
import json.JsonUtils;

public final class MemberRecordResultHandler implements Function1 {
    public final int caseIndex;
    public final MemberRecordViewModel viewModel;

    public MemberRecordResultHandler(MemberRecordViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (caseIndex) {
            case 0:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    viewModel.recordData.setValue((BasePageInfoList) baseResponseWrapper.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.recordData, null, baseResponseWrapper);
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                viewModel.recordData.setValue(null);
                // kingdomApi is unwrapped with getValue(), so it must return a non-null API object
                // here.
                viewModel.kingdomApi.getValue().getRxErrorHandler().getHandlerFactory().handleError(th);
                return Unit.INSTANCE;
        }
    }
}
