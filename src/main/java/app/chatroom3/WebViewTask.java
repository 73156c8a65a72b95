/*
 * Sets up or tears down the game web view of a GameListLoader. Kind 0 disposes the loader's
 * subscription and destroys its web view. Other kinds run after a game list loads, when
 * GameListHandler posts kind 1 to the UI thread. With games pending and the activity alive, that
 * path builds a transparent FixWebView with a GameJsBridge and both clients, then calls
 * showNextGame. Otherwise it disposes and clears the subscription.
 */
package app.chatroom3;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

import java.util.LinkedList;

import live.dimo.iDimo.R;
import live.dimo.iDimo.common.webControl.SuperViewClient;
import live.dimo.iDimo.common.webControl.WebViewUtils;
import live.dimo.iDimo.widget.FixWebView;

import app.netty.LazyFactory;

import io.reactivex.disposables.Disposable;

public final class WebViewTask implements Runnable {

    public final GameListLoader owner;
    public final int kind;

    public WebViewTask(GameListLoader gameListLoader, int kind) {
        this.kind = kind;
        this.owner = gameListLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Disposable disposable = this.owner.subscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                // The subscription is disposed before the web view is destroyed; this kind leaves
                // owner.subscription set.
                WebViewUtils.webViewOnDestroy(this.owner.webView);
                return;
            }
            default: {
                // Builds the game web view while games are pending, otherwise releases the subscription
                if (!((LinkedList) this.owner.pendingGames.getValue()).isEmpty()) {
                    Activity activity = this.owner.activity;
                    if (!activity.isFinishing()) {
                        FixWebView fixWebView = new FixWebView(activity);
                        // The view is kept on the owner so kind 0 can later destroy it.
                        this.owner.webView = fixWebView;
                        fixWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        ((RelativeLayout) activity.findViewById(R.id.rl_rtc_txt_layer)).addView(this.owner.webView, 0);
                        // The bridge gets its ready callback before it is stored on the owner.
                        GameJsBridge gameJsBridge = new GameJsBridge();
                        gameJsBridge.setReadyCallback(new LazyFactory(this.owner, 20));
                        this.owner.jsBridge = gameJsBridge;
                        fixWebView.setBackgroundColor(Color.TRANSPARENT);
                        fixWebView.setBackgroundResource(R.color.transparent_color);
                        SuperViewClient webViewClientImpl = new WebViewClientImpl();
                        // Cache loading is switched on before the client is attached.
                        webViewClientImpl.setLoadCache(true);
                        fixWebView.setWebViewClient(webViewClientImpl);
                        fixWebView.setWebChromeClient(new WebChromeClientImpl(activity, 0));
                        WebViewUtils.settingWebView(fixWebView);
                        // showNextGame is called only after the view, bridge and both clients are
                        // in place.
                        this.owner.showNextGame();
                        return;
                    }
                }
                // Reached when no games are pending or the activity is finishing; nulling the
                // reference leaves kind 0 nothing to dispose.
                Disposable disposable = this.owner.subscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.owner.subscription = null;
                return;
            }
        }
    }
}
