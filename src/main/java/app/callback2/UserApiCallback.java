/*
 * Routes a BaseResponseWrapper result together with userCode: mode 0 returns what
 * LoginUnionApi.onUserSelectAreaResult returns, and any other mode passes it to
 * UserDataApi.onRevenueResponse and returns Unit.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.api.network.LoginUnionApi;
import live.dimo.iDimo.app.data.UserDataApi;
import live.dimo.iDimo.entity.BaseResponseWrapper;

public final class UserApiCallback implements Function1 {
    public final int mode;
    public final int userCode;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                obj = LoginUnionApi.onUserSelectAreaResult(userCode, (BaseResponseWrapper) obj);
                return obj;
            default:
                UserDataApi.onRevenueResponse(userCode, (BaseResponseWrapper) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * userCode comes before mode in the argument list.
     */
    public UserApiCallback(int userCode, int mode) {
        super();
        this.mode = mode;
        this.userCode = userCode;
    }
}
