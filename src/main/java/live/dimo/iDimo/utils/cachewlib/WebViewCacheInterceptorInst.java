/*
 * Holds one shared WebViewCacheInterceptor behind a static instance and forwards WebView calls to
 * it; until init has built one, every call falls back to plain WebView behaviour.
 */
package live.dimo.iDimo.utils.cachewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The app's one WebViewCacheInterceptor, set up by init(builder) at start; before that, requests
 * are left to the WebView.
 */
public class WebViewCacheInterceptorInst {

    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    private WebViewCacheInterceptor interceptor;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    /**
     * A null builder keeps the current interceptor; a later call replaces it with a freshly built
     * one.
     */
    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder != null) {
            interceptor = builder.build();
        }
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptor == null ? null : interceptor.interceptRequest(request);
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptor == null ? null : interceptor.interceptRequest(url);
    }

    public void loadUrl(WebView webView, String url) {
        // Without an interceptor the WebView loads the URL itself.
        if (interceptor == null) {
            webView.loadUrl(url);
        } else {
            interceptor.loadUrl(webView, url);
        }
    }
}
