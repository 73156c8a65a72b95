/*
 * Adapts a config callback to a Kotlin one-argument function: invoke casts its argument to
 * GetConfigData, hands it to the held BaiShunJSApi's initConfig and returns Unit.
 */
package app.chatroom3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.common.webControl.BaiShunJSApi;
import live.dimo.iDimo.entity.bs.GetConfigData;

public final class ConfigCallback implements Function1 {
    public final BaiShunJSApi jsApi;
    public final int type;

    public ConfigCallback(BaiShunJSApi baiShunJSApi, int type) {
        this.type = type;
        this.jsApi = baiShunJSApi;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // An argument that is not a GetConfigData throws ClassCastException here, before either
        // branch runs.
        GetConfigData data = (GetConfigData) obj;
        // Both branches make the same call.
        switch (i) {
            case 0:
                this.jsApi.initConfig(data);
                return Unit.INSTANCE;
            default:
                this.jsApi.initConfig(data);
                return Unit.INSTANCE;
        }
    }
}
