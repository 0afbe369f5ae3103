package com.valmenex.network;

import com.valmenex.models.ApiResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the ValmeNex SDK made through RetrofitClient. The POST requests send form fields;
 * every reply but the click report's is a models.ApiResponse.
 */
public interface ApiInterface {

    /**
     * Fires an offer's click-tracking URL (AppClickTracker). The reply is not read, so it stays a
     * raw body.
     */
    @GET
    Call<ResponseBody> callAppClickApi(@Url String url);

    /** ValmeNex.validateAppId: the app id check of the init. */
    @FormUrlEncoded
    @POST("init")
    Call<ApiResponse> initSdk(@Field("app_id") String appId, @Field("user_id") String userId, @Field("gaid") String gaId);

    /** OfferSyncFinisher: the user's offers, which replace the table PartnerApps. */
    @FormUrlEncoded
    @POST("offers")
    Call<ApiResponse> syncOffers(@Field("app_id") String appId, @Field("user_id") String userId);

    /** OfferTracker: an offer's app was installed. */
    @FormUrlEncoded
    @POST("track")
    Call<ApiResponse> trackOffer(@Field("app_id") String appId, @Field("user_id") String userId,
                                 @Field("task_offer_id") int taskOfferId, @Field("package_id") String packageId);

    /** OfferCompletionHandler: an installed offer's app has been used. */
    @FormUrlEncoded
    @POST("complete")
    Call<ApiResponse> completeOffer(@Field("app_id") String appId, @Field("user_id") String userId,
                                    @Field("task_offer_id") int taskOfferId, @Field("package_id") String packageId);

    /** OfferWallApiCall: an action of the wall page, at the URL the page gives. */
    @GET
    Call<ApiResponse> callOfferWallApi(@Url String url);
}
