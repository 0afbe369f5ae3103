/*
 * Issues one encrypted getTextTyping request as soon as it is constructed. The progress loader is
 * shown before the call and dismissed on a reply, on a failure, or if building the request throws.
 * The reply is decrypted with the same CF_AESCipher instance and parsed as CF_TextTypingData. It
 * is then handled in order: logout on status "5", then the ad-fail URL and refreshed token, then
 * the status branch, then any in-app messaging event.
 */
package high.reward.coin.fiesta.winprize.Async;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_WritingText;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_TextTypingData;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the text of the typing task as soon as it is constructed. Status "1" goes to the
 * screen, "0" shows the server message, "5" logs out.
 */
public class CF_GetTextType_Async {
    public final CF_WritingText activity;
    /**
     * Held for the callback, which decrypts with the same instance that encrypted the body.
     */
    public final CF_AESCipher cipher;

    public CF_GetTextType_Async(CF_WritingText activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Shown before the network call. Every path below dismisses it exactly once.
            CF_Common.showProgressLoader(activity);
            // The same random value goes inside the encrypted body and as a plain request argument.
            int random = CF_Common.getRandomInt(1, 1000000);
            JSONObject body = CF_Common.standardRequestBody(activity, random);
            CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
                    .getTextTyping(CF_Common.requestToken(), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(body.toString())))
                    .enqueue(new Callback<CF_ApisResponse>() {
                        @Override
                        public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                            try {
                                // Dismissed before parsing. A null body or a failed decrypt then
                                // throws into the catch below and is only logged.
                                CF_Common.dismissProgressLoader();
                                CF_TextTypingData model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), CF_TextTypingData.class);
                                // Returns before the token and ad URL are stored.
                                if (model.getStatus().equals("5")) {
                                    CF_Common.logoutAndResetPrefs(activity);
                                    return;
                                }
                                // Overwritten on each reply that is not a logout, even with a
                                // missing value.
                                CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                                // A blank token keeps the stored one.
                                if (!CF_Common.isBlank(model.getUserToken()))
                                    CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                                // Only "1" passes data to the screen. Unlike the help-list
                                // request, status "2" is ignored here, as is any other status.
                                if (model.getStatus().equals("1")) {
                                    activity.setTextTypingData(model);
                                } else if (model.getStatus().equals("0")) {
                                    // Passes true here, while the failure popup below passes
                                    // false.
                                    CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), true);
                                }
                                if (!CF_Common.isBlank(model.getTigerInApp()))
                                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                            CF_Common.dismissProgressLoader();
                            // A cancelled call shows no popup.
                            if (!call.isCanceled())
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                        }
                    });
        } catch (Exception e) {
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
