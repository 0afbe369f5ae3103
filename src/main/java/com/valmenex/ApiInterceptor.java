package com.valmenex;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of MelraFen's cached API client (RetrofitInstance.getApiServices). Nothing in the
 * SDK's code says what it should add to a request, so each one is passed on unchanged.
 */
public final class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is passed on unchanged, and the response returns as it came.
        return chain.proceed(chain.request());
    }
}
