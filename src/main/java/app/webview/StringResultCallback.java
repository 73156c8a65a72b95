/*
 * Receives a string from a web view and routes it by action. Action 0 forwards it to the page
 * client, action 1 and action 2 each go to their own static handler, and every other value goes to
 * a third.
 */
package app.webview;

import android.webkit.ValueCallback;

import live.dimo.iDimo.common.webControl.SuperChromeClient;
import live.dimo.iDimo.common.webControl.SuperJSApi;

public final class StringResultCallback implements ValueCallback {
    public final int action;

    public StringResultCallback(int action) {
        this.action = action;
    }

    @Override
    public final void onReceiveValue(Object value) {
        int x = action;
        // The cast happens before the switch, so a non-String value fails whatever the action is.
        String s = (String) value;
        switch (x) {
            case 0:
                SuperChromeClient.forwardToH5(s);
                return;
            case 1:
                SuperJSApi.ignoreApiCallback(s);
                return;
            case 2:
                SuperJSApi.ignoreH5Result(s);
                return;
            default:
                SuperJSApi.ignoreApiResult(s);
                return;
        }
    }
}
