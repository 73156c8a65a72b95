/*
 * Holds the app-wide network objects, which are wired together once by the private constructor
 * from a Builder. These are the OkHttp client, a Retrofit over that client using RxJava2 call
 * adapters and Gson conversion, a RepositoryManager that caches services of that Retrofit, and an
 * RxErrorHandler. Options are set on the Builder, whose build checks the base URL before
 * constructing.
 */
package com.jess.arms.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects: the OkHttp client, the Retrofit over the app's base URL, the repository
 * manager handing out its services and the RxErrorHandler. Built once by the AppDelegate from
 * the options the ConfigModule applies to a {@link Builder}.
 */
public class AppComponent {

    private final Application mApplication;
    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    private AppComponent(Application application, Builder builder) {
        mApplication = application;
        if (builder.mGlobalHttpHandler != null) {
            // The interceptor is added only when a handler was given; without one, requests and
            // responses pass through unchanged.
            builder.mOkHttpBuilder.addInterceptor(new RequestInterceptor(builder.mGlobalHttpHandler));
        }
        // The client is built from the builder's state at this moment, so later changes to
        // okHttpBuilder do not reach this component's client.
        mOkHttpClient = builder.mOkHttpBuilder.build();
        // Retrofit throws IllegalArgumentException for a base URL that is not a valid HTTP URL or
        // whose path does not end in "/".
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.mBaseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mRepositoryManager = new RepositoryManager(mRetrofit);
        // Without a listener, errors passed to the RxErrorHandler go to a listener that does
        // nothing.
        mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(builder.mResponseErrorListener == null
                        ? (context, t) -> { } : builder.mResponseErrorListener)
                .build();
    }

    @NonNull
    public Application application() {
        return mApplication;
    }

    @NonNull
    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    @NonNull
    public Retrofit retrofit() {
        return mRetrofit;
    }

    @NonNull
    public IRepositoryManager getRepositoryManager() {
        return mRepositoryManager;
    }

    @NonNull
    public RxErrorHandler getRxErrorHandler() {
        return mRxErrorHandler;
    }

    /**
     * Options of the AppComponent: base URL, the OkHttp client's builder, the request/response
     * hooks and the listener of request errors.
     */
    public static class Builder {
        private String mBaseUrl;
        /**
         * Both timeouts start at 30 seconds. A ConfigModule can change them, or add interceptors,
         * through okHttpBuilder before build runs.
         */
        private final OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        private GlobalHttpHandler mGlobalHttpHandler;
        private ResponseErrorListener mResponseErrorListener;

        public Builder baseUrl(@NonNull String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        @NonNull
        public OkHttpClient.Builder okHttpBuilder() {
            return mOkHttpBuilder;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            mGlobalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            mResponseErrorListener = listener;
            return this;
        }

        @NonNull
        public AppComponent build(@NonNull Application application) {
            // The base URL is the only required option; the handler and the listener may stay
            // null.
            if (mBaseUrl == null) {
                throw new IllegalStateException("baseUrl is required");
            }
            return new AppComponent(application, this);
        }
    }
}
