/*
 * Caches Retrofit service proxies by interface class, so each interface is created through the one
 * Retrofit once and then reused. create and obtainService are aliases of obtainRetrofitService.
 */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once, over the one Retrofit of the AppComponent, and keeps it.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            // Retrofit.create throws when the class is not an interface, and in that case nothing
            // is cached.
            retrofitService = mRetrofit.create(service);
            mServices.put(service, retrofitService);
        }
        // The cast matches the key, because only the proxy created for that very class is ever
        // stored under it.
        return (T) retrofitService;
    }

    /**
     * Same as {@link #obtainRetrofitService(Class)}.
     */
    @NonNull
    public <T> T create(@NonNull Class<T> service) {
        return obtainRetrofitService(service);
    }

    /**
     * Same as {@link #obtainRetrofitService(Class)}.
     */
    @NonNull
    public <T> T obtainService(@NonNull Class<T> service) {
        return obtainRetrofitService(service);
    }
}
