package com.jess.arms.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the GlobalHttpHandler around every call of the client it is added to.
 */
public class RequestInterceptor implements Interceptor {

    private static final long MAX_BODY = 16L * 1024 * 1024;

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        String result = null;
        ResponseBody body = response.body();
        if (body != null) {
            // peekBody leaves the original body unread for the caller
            result = response.peekBody(MAX_BODY).string();
        }
        return mHandler.onHttpResultResponse(result, chain, response);
    }
}
