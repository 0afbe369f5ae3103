package com.valmenex.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Requests of the ValmeNex SDK made through RetrofitClient.
 */
public interface ApiInterface {

    /**
     * Fires an offer's click-tracking URL (AppClickTracker). The reply is not read, so it stays a
     * raw body.
     */
    @GET
    Call<ResponseBody> callAppClickApi(@Url String url);
}
