/*
 * A base WebViewClient that either sends page requests and navigation through a cache interceptor
 * or, when caching is off, lets subclasses supply responses through getWebResourceResponse.
 * setLoadCache picks the path, and both the request-object and the string-URL versions of the
 * interception and navigation callbacks follow the same flag. It also decides how certificate
 * errors are handled. When the render process dies, it posts the WebView on the event bus and
 * records the page URL, AES-encrypted and Base64-encoded, as a Crashlytics exception. Most other
 * callbacks only call the superclass.
 */
package live.dimo.iDimo.common.webControl;

import app.webview.SslDialogListener;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.AlertDialog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import live.dimo.iDimo.R;
import live.dimo.iDimo.app.RoomApplication;
import live.dimo.iDimo.common.security.base64.BASE64Encoder;
import live.dimo.iDimo.utils.cachewlib.WebViewCacheInterceptorInst;

import org.simple.eventbus.EventBus;

import utils.ActivityUtils;

/**
 * internal class to handle various notifications sent by WebView; user should
 * override the methods if interested
 */
public abstract class SuperViewClient extends WebViewClient {
    /**
     * False by default, so requests go to getWebResourceResponse until setLoadCache(true) is
     * called.
     */
    private boolean loadCache;


    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        super.onReceivedError(view, req, rerr);
        view.getUrl();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (loadCache) {
            // With caching on, the interceptor's response is returned; with it off, the request
            // URL, or null when the request or its URL is missing, goes to getWebResourceResponse,
            // and a null result lets the WebView load the resource itself.
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);//自定义webview拦截器
        } else {
            String url = null;
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            return getWebResourceResponse(url);
        }
    }

    /**
     * Internal method to handle URL loading
     *
     * @param view
     * @param request
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (loadCache) {
            // With caching on, the interceptor loads the URL into the view, and returning true
            // stops the WebView from loading it too.
            WebViewCacheInterceptorInst.getInstance().loadUrl(view, request.getUrl().toString());   //自定义webview拦截器
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public static void proceedSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
        // proceed lets the page keep loading despite the certificate error.
        handler.proceed();

    }

    public static void cancelSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
        // cancel stops the load that hit the certificate error.
        handler.cancel();

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int primaryError = error.getPrimaryError();
        // Only the "google" channel shows the user a choice; any other channel, including a null
        // one, cancels the load at once.
        String channel = ActivityUtils.getChannel(RoomApplication.context);
        //只有 google 渠道才弹框提示
        if ("google".equals(channel)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            // The two listeners both get the handler, with flag 0 for OK and flag 1 for Cancel.
            builder.setPositiveButton(R.string.general_ok, new SslDialogListener(handler, 0));
            builder.setNegativeButton(R.string.general_cancel, new SslDialogListener(handler, 1));
            builder.setOnKeyListener((dialog, keyCode, event) -> {
                // Back is handled on key release: it cancels the load and closes the dialog, so
                // the handler is not left waiting for an answer.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                }
                return false;
            });
            builder.create().show();
        } else {
            handler.cancel();
        }
    }


    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Posted before the logging so that subscribers tagged onRenderProcessGone are told even
        // if the steps below fail.
        EventBus.getDefault().post(view, "onRenderProcessGone");

        try {
            // A null URL throws on the next line and is caught, so nothing is recorded.
            String url = view.getUrl();
            byte[] byteBefor = url.getBytes("UTF-8");
            byte[] pass = "YOUR_AES_KEY_16B".getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(pass, "AES");
            //使用一个字符串设置IV
            IvParameterSpec iv = new IvParameterSpec("one16BytesString".getBytes());//只支持16位
            // AES in CBC mode with PKCS5 padding, which pads the URL bytes to a multiple of 16.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//参数1：算法、模式、填充
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);//参数1：加密、解密模式 参数2：加密钥匙 参数3：初始化向量
            //加密
            byte[] byteAfter = cipher.doFinal(byteBefor);
            //base64   encode是base64的加码过程，decode是其解码过程。
            BASE64Encoder encoder = new BASE64Encoder();
            // The Base64 text of the ciphertext becomes the exception message, so the report does
            // not carry the plain URL.
            String encodeUrl = encoder.encode(byteAfter);

            FirebaseCrashlytics.getInstance()
                    .recordException(new Exception("onRenderProcessGone:" + encodeUrl));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true tells the WebView that the app has handled the dead renderer, so the app
        // process is not killed; this WebView must not be used again.
        return true;
    }


    /**
     * A callback that notifies the host application that the WebView's scale has changed.
     *
     * @param view     The WebView that changed its scale.
     * @param oldScale The old scale factor
     * @param newScale The new scale factor
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);

    }

    /**
     * Notify the host application to update its visited links database.
     *
     * @param view       The WebView that is initiating the callback.
     * @param url        The URL being visited.
     * @param isReload   {@code True} if this url is being reloaded.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


    /**
     * Hook for subclasses; null here means the WebView fetches the resource itself.
     */
    public WebResourceResponse getWebResourceResponse(String url) {
        return null;
    }

    /**
     * Read on every request and navigation, so a change affects only later callbacks.
     */
    public void setLoadCache(boolean loadCache) {
        this.loadCache = loadCache;
    }



    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.getUrl();
    }




    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (loadCache) {
            WebViewCacheInterceptorInst.getInstance().loadUrl(view, url);   //自定义webview拦截器
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (loadCache) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);//自定义webview拦截器
        } else {
            return getWebResourceResponse(url);
        }
    }



}
