package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Hands out the Retrofit services of the app's API interfaces.
 */
public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
