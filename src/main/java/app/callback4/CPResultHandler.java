/*
 * Kotlin Function1 callback whose caseIndex decides how a network result is written into
 * CPViewModel. Indices 0 and 2 take a BaseResponseWrapper: on success the data is cast and set
 * into cpInfo or cpList, otherwise JsonUtils.handleFailure is given that same holder. Index 1 and
 * any other index take a Throwable, clear the matching holder to null, then pass the error to the
 * API's RxErrorHandler. cpInfo and cpList are read through getValue(), so each must yield a
 * non-null holder before invoke runs.
 */
package app.callback4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.cp.CpRankResp;
import live.dimo.iDimo.entity.cp.CpTargetVO;
import live.dimo.iDimo.ui.me.vm.CPViewModel;
import json.JsonUtils;

public final class CPResultHandler implements Function1 {
    public final int caseIndex;
    public final CPViewModel viewModel;

    public CPResultHandler(CPViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                BaseResponseWrapper responseWrapper = (BaseResponseWrapper) obj;
                if (responseWrapper.getSuccess()) {
                    viewModel.cpInfo.getValue().setValue((CpTargetVO) responseWrapper.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.cpInfo.getValue(), null, responseWrapper);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                // The holder is cleared before the error is reported, so observers see null even
                // if handleError throws.
                viewModel.cpInfo.getValue().setValue(null);
                viewModel.getApi().getRxErrorHandler().getHandlerFactory().handleError(th);
                return Unit.INSTANCE;
            }
            case 2: {
                BaseResponseWrapper responseWrapper2 = (BaseResponseWrapper) obj;
                if (responseWrapper2.getSuccess()) {
                    viewModel.cpList.getValue().setValue((CpRankResp) responseWrapper2.getData());
                } else {
                    JsonUtils.handleFailure(viewModel.cpList.getValue(), null, responseWrapper2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable th2 = (Throwable) obj;
                viewModel.cpList.getValue().setValue(null);
                viewModel.getApi().getRxErrorHandler().getHandlerFactory().handleError(th2);
                return Unit.INSTANCE;
            }
        }
    }
}
