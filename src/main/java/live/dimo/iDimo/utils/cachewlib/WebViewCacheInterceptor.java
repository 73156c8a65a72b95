/*
 * Answers a WebView's resource requests from an OkHttp client whose disk cache keeps responses
 * between loads. The Builder collects the cache folder and size, timeouts, the extension filter
 * and a debug flag, and build() hands them to the constructor, which creates one client for all
 * requests. interceptRequest passes only GET requests to load, which checks the scheme and
 * extension, runs the request on the calling thread and wraps the body in a WebResourceResponse.
 * Every null return leaves that request to the WebView's own loading.
 */
package live.dimo.iDimo.utils.cachewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import live.dimo.iDimo.utils.cachewlib.config.CacheExtensionConfig;
import live.dimo.iDimo.utils.cachewlib.utils.MimeTypeMapUtils;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves a WebView's GET requests for static resources (see {@link CacheExtensionConfig}) through
 * an OkHttp client with a disk cache; every other request is left to the WebView.
 */
public class WebViewCacheInterceptor {

    private static final String TAG = "WebViewCache";

    /**
     * One client and one Cache serve every request; OkHttp decides from the HTTP cache headers
     * whether an answer comes from disk or the network.
     */
    private final OkHttpClient client;
    private final CacheExtensionConfig extensionConfig;
    private final boolean debug;

    private WebViewCacheInterceptor(Builder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .cache(new Cache(builder.cachePath, builder.cacheSize))
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS);
        if (builder.trustAllHostname) {
            trustAll(okBuilder);
        }
        client = okBuilder.build();
        extensionConfig = builder.extensionConfig;
        debug = builder.debug;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Non-GET requests and requests without a URL return null; the page's own request headers
        // are passed on so the server sees the same request.
        if (request == null || request.getUrl() == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return load(request.getUrl().toString(), request.getRequestHeaders());
    }

    /**
     * URL-only form: no method check and no extra headers.
     */
    public WebResourceResponse interceptRequest(String url) {
        return load(url, null);
    }

    /**
     * Adds no caching itself; the interceptor acts through interceptRequest.
     */
    public void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * Returns null unless the URL starts with http, which includes https, and its extension passes
     * canCache; a .js URL goes on, an .html one does not.
     */
    private WebResourceResponse load(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")
                || !extensionConfig.canCache(MimeTypeMapUtils.getFileExtensionFromUrl(url))) {
            return null;
        }
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header() replaces any value already set under the same name.
                    builder.header(header.getKey(), header.getValue());
                }
            }
            // execute() blocks the calling thread until a response arrives or a timeout fails it.
            Response response = client.newCall(builder.build()).execute();
            // Failed statuses and missing bodies are closed to free the connection, and the
            // WebView then requests the resource itself.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            if (debug) {
                // cacheResponse() is non-null when the disk cache took part in the answer.
                Log.d(TAG, url + (response.cacheResponse() != null ? " from cache" : " from network"));
            }
            // The MIME type comes from the URL's extension, not from the response's Content-Type.
            String mimeType = MimeTypeMapUtils.getMimeTypeFromUrl(url);
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                // A header sent more than once keeps only the value response.header() returns for
                // it, the last one.
                responseHeaders.put(name, response.header(name));
            }
            // The charset is fixed to UTF-8, and the body stream is left open for the WebView to
            // read.
            WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, "UTF-8",
                    response.body().byteStream());
            resourceResponse.setResponseHeaders(responseHeaders);
            return resourceResponse;
        } catch (Exception e) {
            if (debug) {
                Log.w(TAG, url, e);
            }
            return null;
        }
    }

    @SuppressLint({"CustomX509TrustManager", "TrustAllX509TrustManager"})
    private static void trustAll(OkHttpClient.Builder builder) {
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private File cachePath;
        /**
         * 100 MiB, 104,857,600 bytes, unless setCacheSize changes it.
         */
        private long cacheSize = 100L * 1024 * 1024;
        private long connectTimeoutSecond = 20;
        private long readTimeoutSecond = 20;
        private CacheExtensionConfig extensionConfig = new CacheExtensionConfig();
        private boolean trustAllHostname;
        private boolean debug;

        public Builder(Context context) {
            // Default folder: web_cache inside the app's cache directory.
            cachePath = new File(context.getCacheDir(), "web_cache");
        }

        public Builder setCachePath(File file) {
            if (file != null) {
                cachePath = file;
            }
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            // Sizes of 1024 bytes or less are ignored, so 512 keeps the current size.
            if (cacheSize > 1024) {
                this.cacheSize = cacheSize;
            }
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            if (config != null) {
                extensionConfig = config;
            }
            return this;
        }

        public Builder setTrustAllHostname() {
            trustAllHostname = true;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each build() makes a new client and Cache over the same folder.
         */
        public WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
