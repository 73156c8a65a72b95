/*
 * Consumer that answers a web page's API call. With action 0 it sends the received JSON result
 * back under the stored callback id and message. With any other action it sends back the received
 * error instead.
 */
package app.webview;

import com.alibaba.fastjson2.JSONObject;

import live.dimo.iDimo.common.webControl.SuperJSApi;

import io.reactivex.functions.Consumer;

public final class JsApiCallback implements Consumer {
    public final int action;
    public final SuperJSApi api;
    public final String callbackId;
    public final String message;

    public JsApiCallback(SuperJSApi api, String callbackId, String message, int action) {
        this.action = action;
        this.api = api;
        this.callbackId = callbackId;
        this.message = message;
    }

    @Override
    public final void accept(Object value) throws Exception {
        int x = action;
        switch (x) {
            case 0: {
                String m = message;
                // Action 0 expects a JSONObject. Any other value type throws ClassCastException
                // here.
                JSONObject result = (JSONObject) value;
                api.replyApiResult(callbackId, m, result);
                return;
            }
            default: {
                String m = message;
                // Every nonzero action takes this error path, so the value has to be a Throwable
                // or the cast throws.
                Throwable t = (Throwable) value;
                api.replyApiError(callbackId, m, t);
                return;
            }
        }
    }
}
