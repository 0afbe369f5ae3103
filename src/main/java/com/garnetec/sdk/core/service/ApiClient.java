package com.garnetec.sdk.core.service;

import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;

import io.reactivex.Observable;

import java.util.HashMap;

import offerwall.sdk.core.internal.http.ApiResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The SDK's API client. The SDK's code names no server address, so requests are relative to the
 * project's one server setting, CF_ConstantsValues.BASE_URL; the client is built again when that
 * setting changes. Replies are the SDK's envelope ApiResponse (code 0 is success).
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static Retrofit retrofit;
    private static Api api;

    private ApiClient() {
    }

    public static synchronized Api getApi() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(CF_ConstantsValues.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(CF_ConstantsValues.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            api = new Api(retrofit.create(Service.class));
        }
        return api;
    }

    /** The parameters as a JSON request body. */
    public static RequestBody toRequestBody(HashMap<String, String> params) {
        return RequestBody.create(new Gson().toJson(params), JSON);
    }

    /** The SDK's requests. The SDK's code does not name their paths, so each takes its method's name. */
    interface Service {
        @POST("reportRunTime")
        Call<ApiResponse<Object>> reportRunTime(@Body RequestBody body);
    }

    /**
     * The requests as RxJava streams (no RxJava call adapter is among the libraries): each
     * subscription runs the call once, and an HTTP error status arrives as HttpException.
     */
    public static final class Api {
        private final Service service;

        Api(Service service) {
            this.service = service;
        }

        /** Reports the run time of an offer step; the body carries oid and step_id. */
        public Observable<ApiResponse<Object>> reportRunTime(RequestBody body) {
            return Observable.fromCallable(() -> {
                Response<ApiResponse<Object>> response = service.reportRunTime(body).execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return response.body();
            });
        }
    }
}
