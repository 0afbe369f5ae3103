package com.valmenex;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the ValmeNex SDK, for the requests of network.ApiInterface. BASE_URL,
 * the address of the ValmeNex server, is the SDK's setting (the system property
 * "valmenex.baseUrl" overrides the default); the client is built again when it changes.
 */
public final class RetrofitClient {
    /**
     * The system property is read once, at class load. Later assignments to BASE_URL do take
     * effect, and Retrofit requires the value to end in a slash.
     */
    public static String BASE_URL = System.getProperty("valmenex.baseUrl", "http://localhost:8080/valmenex/");

    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    /**
     * Synchronized so concurrent callers share one build.
     */
    public static synchronized Retrofit getClient() {
        // A changed BASE_URL rebuilds the client. Services created from the old client keep the
        // old address.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // Replies reach the SDK on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    // Replies of the SDK's server are Gson models (models.ApiResponse).
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
