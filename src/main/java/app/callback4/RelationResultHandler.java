/*
 * Feeds the outcome of a relation-list request into MyRelationViewModel.relationData. Variant 0
 * takes a response wrapper and either stores its page data or hands the failure to JsonUtils. Any
 * other variant takes a Throwable, clears the data and reports the error through the app's Rx
 * error handler.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import json.JsonUtils;
import live.dimo.iDimo.entity.BasePageInfoList;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.ui.me.vm.MyRelationViewModel;

public final class RelationResultHandler implements Function1 {
    public final int variant;
    public final MyRelationViewModel viewModel;

    public RelationResultHandler(MyRelationViewModel myRelationViewModel, int variant) {
        this.variant = variant;
        this.viewModel = myRelationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MyRelationViewModel viewModel = this.viewModel;
        switch (i) {
            // On success getData() is cast to BasePageInfoList; a payload of another type throws
            // ClassCastException.
            case 0:
                BaseResponseWrapper responseWrapper = (BaseResponseWrapper) obj;
                if (responseWrapper.getSuccess()) {
                    viewModel.relationData.setValue((BasePageInfoList) responseWrapper.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.relationData, null, responseWrapper);
                }
                return unit;
            default:
                Throwable e = (Throwable) obj;
                // Setting null first tells observers of relationData that the request ended
                // without data, before the error is passed on.
                viewModel.relationData.setValue(null);
                viewModel.getAppComponent().getRxErrorHandler().getHandlerFactory().handleError(e);
                return unit;
        }
    }
}
