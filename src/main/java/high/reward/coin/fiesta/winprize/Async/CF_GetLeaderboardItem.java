/*
 * Requests leaderboard data for the current user as soon as an instance is constructed, and routes
 * the server's answer to the leaderboard screen. The constructor shows a progress loader, builds a
 * JSON body from stored session values and device details, encrypts it with the instance's cipher
 * and enqueues a Retrofit call. The callback hands the reply body to parseResponse, which
 * dismisses the loader, decrypts the body with that same cipher and acts on the status code.
 * Constructing an instance is what sends the request, so each new instance makes at most one
 * network call.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_Leaderboard;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Leaderboard_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetLeaderboardItem {

    /**
     * Kept so the asynchronous callback can still show popups and reach the screen after the
     * constructor has returned.
     */
    public final Activity activity;
    /**
     * One cipher instance encrypts the request and decrypts its reply, so both directions of a
     * call use the same settings.
     */
    public final CF_AESCipher aesCipher;

    public CF_GetLeaderboardItem(Activity activity) {
        this.activity = activity;
        aesCipher = new CF_AESCipher();
        try {
            // The loader stays up until parseResponse, onFailure or the catch below dismisses it,
            // so every exit path needs one of those dismiss calls.
            CF_Common.showProgressLoader(activity);


            JSONObject jsonObject = new JSONObject();
            // Values read from shared prefs reflect whatever earlier replies stored; the user
            // token in particular may have been replaced by a previous response.
            jsonObject.put("VFVYE6U", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("TRTMRT5", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("DJ1SBYZ", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("DFWERF", CF_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("YOPITMR", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("RTERTR", Build.MODEL);
            jsonObject.put("LKZXVFB8", Build.VERSION.RELEASE);
            jsonObject.put("PYGFRHV", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("QERBJSAA", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("QWMNHFF", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("QZSTIPRI5", CF_Common.isInstalledFromStore(activity));
            jsonObject.put("ASSWXYF", Settings.Secure.getString(activity.getContentResolver(
            ), Settings.Secure.ANDROID_ID));
            // The same number goes into the encrypted body and, as text, into a separate call
            // argument, so 4821 gives "RANDOM":4821 inside the ciphertext and "4821" beside it.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randomInt);

            CF_ApiInterface apiService =
                    CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);


            // The JSON text is encrypted and then turned into hex before sending, while the token
            // and random number travel unencrypted as separate arguments.
            Call<CF_ApisResponse> call = apiService.getPrivonorLeaderboardData(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(aesCipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // Every HTTP response arrives here, including error statuses; if the body is
                    // null, getEncrypt throws and the outer catch in parseResponse absorbs it
                    // after the loader is gone.
                    parseResponse(response.body());
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();

                    // A call that was cancelled also ends in onFailure, and only failures of calls
                    // that were not cancelled show the timeout message.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(
                                activity,
                                activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                                false);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or encrypting the body throws, in which case no request is
            // sent and the loader must still be removed.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    public void parseResponse(CF_ApisResponse apisResponse) {
        try {
            // Dismissing first means the loader closes even when decryption or JSON parsing then
            // throws.
            CF_Common.dismissProgressLoader();
            String exResponse = new String(aesCipher.decrypt(apisResponse.getEncrypt()));
            CF_Leaderboard_Model model = new Gson().fromJson(exResponse, CF_Leaderboard_Model.class);
            // Status "5" resets the stored session and logs out, skipping the token, ad URL and
            // in-app event steps below.
            if (model.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
            } else {
                try {
                    // Overwritten on each reply whose status is not "5", with whatever value the
                    // model carries.
                    CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                    // A blank token in the reply leaves the stored token unchanged.
                    if (!CF_Common.isBlank(model.getUserToken())) {
                        CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                    }
                    // Statuses "1" and "2" display the data; the cast requires the activity to be
                    // a CF_Leaderboard, and a ClassCastException would land in the inner catch.
                    // Every other status shows the server's message instead.
                    if (model.getStatus().equals("1") || model.getStatus().equals("2")) {
                        ((CF_Leaderboard) activity).showLeaderboard(model);
                    } else {
                        CF_Common.showMessagePopup(
                                activity, activity.getString(R.string.app_name), model.getMessage(), true);
                    }
                    // The event name comes from the reply, and a blank name triggers nothing.
                    if (!CF_Common.isBlank(model.getTigerInApp()))
                        FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
