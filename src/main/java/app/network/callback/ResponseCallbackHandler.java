package app.network.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.app.data.UserDataApi;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;

/**
 * Handles a {@link BaseResponseWrapper}: either delegates to {@link UserDataApi}, reports success
 * as {@code true}, or passes the response data on; failures are shown as a toast.
 */
public final class ResponseCallbackHandler implements Function1 {
    /**
     * Invoked only when the response succeeds; failures never reach it and only show a toast.
     */
    public final Function1 callback;
    // Selects which of the handlers in invoke() runs.
    public final int kind;

    public ResponseCallbackHandler(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value;
        // Kind 0 hands the whole response to UserDataApi, kind 1 reports true on success, and
        // every other kind passes the response data on.
        switch (this.kind) {
            case 0:
                UserDataApi.onAssertResponse(this.callback, (BaseResponseWrapper) obj);
                return Unit.INSTANCE;
            case 1:
                BaseResponseWrapper response = (BaseResponseWrapper) obj;
                if (response.getSuccess()) {
                    value = true;
                    this.callback.invoke(value);
                } else {
                    CommonUtilsKt.showToast(response.getErrorMessage());
                }
                // Returns Unit so the handler can stand in for a Kotlin lambda that returns
                // nothing.
                return Unit.INSTANCE;
            default:
                BaseResponseWrapper response2 = (BaseResponseWrapper) obj;
                if (response2.getSuccess()) {
                    this.callback.invoke(response2.getData());
                } else {
                    CommonUtilsKt.showToast(response2.getErrorMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
