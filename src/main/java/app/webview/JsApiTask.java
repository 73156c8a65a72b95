/*
 * Runnable that calls one of two methods on the given API object. Action 0 opens the wallet, and
 * every other action signals that the game is ready.
 */
package app.webview;

import live.dimo.iDimo.common.webControl.SuperJSApi;

public final class JsApiTask implements Runnable {
    public final int action;
    public final SuperJSApi api;

    public JsApiTask(SuperJSApi api, int action) {
        this.action = action;
        this.api = api;
    }

    @Override
    public final void run() {
        int x = action;
        switch (x) {
            case 0:
                api.openWalletInternal();
                return;
            default:
                api.onGameNotifyReady();
                return;
        }
    }
}
