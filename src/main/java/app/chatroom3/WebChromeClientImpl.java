/*
 * Chrome client over SuperChromeClient whose onProgressChanged reaches the base class for every
 * kind except 1; WebViewTask creates it with kind 0.
 */
package app.chatroom3;

import android.app.Activity;
import android.webkit.WebView;

import live.dimo.iDimo.common.webControl.SuperChromeClient;

public final class WebChromeClientImpl extends SuperChromeClient {
    public final int kind;

    public WebChromeClientImpl(Activity activity, int kind) {
        super(activity);
        this.kind = kind;
    }

    private final void ignoreProgress(WebView webView, int i) {
    }

    @Override // live.dimo.iDimo.common.webControl.SuperChromeClient
    public void onProgressChanged(WebView webView, int i) {
        switch (this.kind) {
            case 1:
                // kind 1 ignores progress updates
                break;
            default:
                super.onProgressChanged(webView, i);
                break;
        }
    }
}
