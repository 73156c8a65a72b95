/*
 * Function1 callback that routes network results into three DiamondRecordViewModel holders by
 * caseIndex: recordData (default branch on success, 0 on error), recordListData (1 success, 2
 * error) and recordDetailData (3 success, 4 error). Success branches take a BaseResponseWrapper
 * and either store the cast data or pass the holder to JsonUtils.handleFailure; error branches
 * take a Throwable, set the holder to null and forward the throwable to the API's RxErrorHandler.
 * recordData is used directly, while recordListData and recordDetailData are unwrapped with
 * getValue() and must supply a non-null holder.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import live.dimo.iDimo.entity.BasePageInfoList;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.DiamondRecordViewModel;
import json.JsonUtils;

public final class DiamondRecordResultHandler implements Function1 {
    public final int caseIndex;
    public final DiamondRecordViewModel viewModel;

    public DiamondRecordResultHandler(DiamondRecordViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (caseIndex) {
            case 0: {
                // Passing a BaseResponseWrapper to an error index, or a Throwable to a success
                // index, fails the cast with ClassCastException.
                Throwable th = (Throwable) obj;
                viewModel.recordData.setValue(null);
                viewModel.getApi().getRxErrorHandler().getHandlerFactory().handleError(th);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    viewModel.recordListData.getValue().setValue((List) baseResponseWrapper.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.recordListData.getValue(), null, baseResponseWrapper);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable th2 = (Throwable) obj;
                viewModel.recordListData.getValue().setValue(null);
                viewModel.getApi().getRxErrorHandler().getHandlerFactory().handleError(th2);
                return Unit.INSTANCE;
            }
            case 3: {
                BaseResponseWrapper baseResponseWrapper2 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper2.getSuccess()) {
                    // The data is cast to Double, so the response must carry a boxed double or
                    // null.
                    viewModel.recordDetailData.getValue().setValue((Double) baseResponseWrapper2.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.recordDetailData.getValue(), null, baseResponseWrapper2);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable th3 = (Throwable) obj;
                viewModel.recordDetailData.getValue().setValue(null);
                viewModel.getApi().getRxErrorHandler().getHandlerFactory().handleError(th3);
                return Unit.INSTANCE;
            }
            default: {
                BaseResponseWrapper baseResponseWrapper3 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper3.getSuccess()) {
                    viewModel.recordData.setValue((BasePageInfoList) baseResponseWrapper3.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.recordData, null, baseResponseWrapper3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
