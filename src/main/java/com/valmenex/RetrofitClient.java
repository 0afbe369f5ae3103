package com.valmenex;

import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the ValmeNex SDK. The SDK's code names no server address, so requests
 * are relative to the project's one server setting, CF_ConstantsValues.BASE_URL (the SDK takes its
 * AES key from there too); the client is built again when that setting changes.
 */
public final class RetrofitClient {
    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(CF_ConstantsValues.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(CF_ConstantsValues.BASE_URL)
                    // Replies of the SDK's server are Gson models (models.ApiResponse).
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
