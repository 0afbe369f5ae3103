package com.garnetec.sdk.core.service;

import com.garnetec.sdk.core.service.runtime.report.RunTimeReportEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;

import offerwall.sdk.core.internal.http.ApiResponse;
import offerwall.sdk.core.lib.SdkConfig;
import offerwall.sdk.internal.core.http.HttpResponse;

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
 * The SDK's API client, on the SDK's server setting YoumiOffersWallSdk.BASE_URL; the client is built
 * again when that setting changes. Replies are the SDK's envelope ApiResponse (code 0 is success).
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static Retrofit retrofit;
    private static Api api;

    private ApiClient() {
    }

    public static synchronized Api getApi() {
        // The client is rebuilt whenever BASE_URL differs from its own; synchronized keeps two
        // callers from building at once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(YoumiOffersWallSdk.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(YoumiOffersWallSdk.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // api is replaced with retrofit, so it always uses the current base URL.
            api = new Api(retrofit.create(Service.class));
        }
        return api;
    }

    /** The parameters as a JSON request body. */
    public static RequestBody toRequestBody(HashMap<String, String> params) {
        // The map becomes one flat JSON object, e.g. {oid=7} gives {"oid":"7"}.
        return RequestBody.create(new Gson().toJson(params), JSON);
    }

    /** The SDK's requests. The SDK's code does not name their paths, so each takes its method's name. */
    interface Service {
        /**
         * Paths are relative, so they are resolved against BASE_URL.
         */
        @POST("reportRunTime")
        Call<ApiResponse<Object>> reportRunTime(@Body RequestBody body);

        @POST("reportInstalledPackages")
        Call<ApiResponse<Object>> reportInstalledPackages(@Body JsonObject body);

        @POST("uploadCrashLogs")
        Call<HttpResponse> uploadCrashLogs(@Body List<CrashLogEntity> reports);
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
            return call(() -> service.reportRunTime(body));
        }

        /** Reports a user's installed offer packages, with the order ids of their install tasks. */
        public Observable<ApiResponse<Object>> reportInstalledPackages(String userId, ArrayList<RunTimeReportEntry> entries) {
            JsonObject body = new JsonObject();
            body.addProperty("app_id", SdkConfig.getInstance().appId);
            body.addProperty("uid", userId);
            // Gson writes each entry's fields, packageName and orderId.
            body.add("packages", new Gson().toJsonTree(entries));
            return call(() -> service.reportInstalledPackages(body));
        }

        /** Uploads crash records (CrashLogEntity). */
        @SuppressWarnings("unchecked")
        public Observable<HttpResponse> uploadCrashLogs(ArrayList<?> reports) {
            // The cast is not checked at run time; Gson serialises whatever elements the list
            // holds.
            return call(() -> service.uploadCrashLogs((List<CrashLogEntity>) reports));
        }

        private static <T> Observable<T> call(java.util.concurrent.Callable<Call<T>> request) {
            // Nothing is sent until subscription, and each new subscription sends the request
            // again.
            return Observable.fromCallable(() -> {
                // execute blocks, and no scheduler is set here, so the work runs on the
                // subscribing thread.
                Response<T> response = request.call().execute();
                if (!response.isSuccessful()) {
                    // Only non-2xx statuses arrive as errors; a 2xx reply still carries its own
                    // envelope code.
                    throw new HttpException(response);
                }
                // A null body, e.g. from a 204, becomes an error, as RxJava 2 allows no null
                // items.
                return response.body();
            });
        }
    }
}
