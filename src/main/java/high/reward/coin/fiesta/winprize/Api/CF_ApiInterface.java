/*
 * Declares the server endpoints that CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
 * turns into callable Retrofit proxies, which the Async classes enqueue. Each POST method has the
 * same three form fields and returns Call<CF_ApisResponse>, so the caller gets only the wrapper.
 * The caller must decrypt getEncrypt() with its own CF_AESCipher and parse the JSON into the model
 * class of its screen, as CF_GetQA_Async, CF_GetTextType_Async and CF_GetWallet_Async do. callApi
 * alone is a GET, to an absolute URL that replaces the base URL. Its reply is parsed by Gson
 * straight into a JsonObject, and Retrofit leaves out any query parameter whose value is null.
 */
package high.reward.coin.fiesta.winprize.Api;

import com.google.gson.JsonObject;

import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's requests. Each one posts the form fields "token" (the user token, or the guest
 * token), "random" (the random number that is also inside the body) and "data" (the JSON body, hex
 * of its AES encryption for most requests) to the path of its own name. The reply is
 * {"encrypt":"<hex of the encrypted reply JSON>"}.
 */
public interface CF_ApiInterface {

    @FormUrlEncoded
    @POST("getPaymentStatus")
    Call<CF_ApisResponse> getPaymentStatus(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("deleteAccount")
    Call<CF_ApisResponse> deleteAccount(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Has the same signature as every other POST. The caller picks which token goes in the token
     * field.
     */
    @FormUrlEncoded
    @POST("login")
    Call<CF_ApisResponse> login(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Paired by name with saveAlphabetData. Both go through the same wrapper, so the fetched and
     * saved models differ only in how the caller parses the decrypted JSON.
     */
    @FormUrlEncoded
    @POST("getAlphabetData")
    Call<CF_ApisResponse> getAlphabetData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveAlphabetData")
    Call<CF_ApisResponse> saveAlphabetData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Paired by name with saveCanonGame. Each get/save pair posts to two separate paths.
     */
    @FormUrlEncoded
    @POST("getCanonGame")
    Call<CF_ApisResponse> getCanonGame(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getPointHistory")
    Call<CF_ApisResponse> getPointHistory(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getPrivonorLeaderboardData")
    Call<CF_ApisResponse> getPrivonorLeaderboardData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getSingleMilestoneData")
    Call<CF_ApisResponse> getSingleMilestoneData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getMilestonesData")
    Call<CF_ApisResponse> getMilestonesData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getMoreAppsData")
    Call<CF_ApisResponse> getMoreAppsData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Unlike its neighbours, this path ends in "Async". Paths are taken from the annotation
     * exactly, so the server path must match it character for character.
     */
    @FormUrlEncoded
    @POST("getReferralAsync")
    Call<CF_ApisResponse> getReferralAsync(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getScratchcard")
    Call<CF_ApisResponse> getScratchcard(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getCountData")
    Call<CF_ApisResponse> getCountData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTaskDetails")
    Call<CF_ApisResponse> getTaskDetails(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTicketDetails")
    Call<CF_ApisResponse> getTicketDetails(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWatchVideoList")
    Call<CF_ApisResponse> getWatchVideoList(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWithdrawTypeList")
    Call<CF_ApisResponse> getWithdrawTypeList(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWithdrawalType")
    Call<CF_ApisResponse> getWithdrawalType(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWordSorting")
    Call<CF_ApisResponse> getWordSorting(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("paymentDetails")
    Call<CF_ApisResponse> paymentDetails(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Paired by name with getBuggyBird. As with every save path, the data to store travels inside
     * the encrypted data field and not in separate fields.
     */
    @FormUrlEncoded
    @POST("saveBuggyBird")
    Call<CF_ApisResponse> saveBuggyBird(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getBuggyBird")
    Call<CF_ApisResponse> getBuggyBird(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveCanonGame")
    Call<CF_ApisResponse> saveCanonGame(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveDailyBonus")
    Call<CF_ApisResponse> saveDailyBonus(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveGiveAway")
    Call<CF_ApisResponse> saveGiveAway(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveMilestone")
    Call<CF_ApisResponse> saveMilestone(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveDailyReward")
    Call<CF_ApisResponse> saveDailyReward(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveScratchcard")
    Call<CF_ApisResponse> saveScratchcard(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("shareTaskOffer")
    Call<CF_ApisResponse> shareTaskOffer(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveCountData")
    Call<CF_ApisResponse> saveCountData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Paired by name with getTextTyping, which CF_GetTextType_Async calls and parses as
     * CF_TextTypingData.
     */
    @FormUrlEncoded
    @POST("saveTextTyping")
    Call<CF_ApisResponse> saveTextTyping(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Called by CF_GetTextType_Async. Its decrypted reply is read as CF_TextTypingData.
     */
    @FormUrlEncoded
    @POST("getTextTyping")
    Call<CF_ApisResponse> getTextTyping(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveWatchVideo")
    Call<CF_ApisResponse> saveWatchVideo(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveWordSorting")
    Call<CF_ApisResponse> saveWordSorting(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Any payment details travel only inside the data field. The token and random fields are the
     * same as for every other request.
     */
    @FormUrlEncoded
    @POST("scanAndPay")
    Call<CF_ApisResponse> scanAndPay(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("validateUpiId")
    Call<CF_ApisResponse> validateUpiId(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("redeemCoins")
    Call<CF_ApisResponse> redeemCoins(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getHomeData")
    Call<CF_ApisResponse> getHomeData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Called by CF_GetWallet_Async. Its decrypted reply is read as CF_WalletBalance_Model.
     */
    @FormUrlEncoded
    @POST("getWalletData")
    Call<CF_ApisResponse> getWalletData(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveQuickTask")
    Call<CF_ApisResponse> saveQuickTask(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Called by CF_GetQA_Async. Its decrypted reply is read as CF_QA_Model.
     */
    @FormUrlEncoded
    @POST("getQAList")
    Call<CF_ApisResponse> getQAList(@Field("token") String token, @Field("random") String random, @Field("data") String data);

    /**
     * Install tracking: a GET to the full URL given by the home data (CF_SendNewAppPackage_Async).
     */
    @GET
    Call<JsonObject> callApi(@Url String url, @Query("pid") String pid, @Query("offerId") String offerId,
                             @Query("packageName") String packageName, @Query("adId") String adId,
                             @Query("appPackage") String appPackage, @Query("androidId") String androidId,
                             @Query("ip") String ip);
}
