/*
 * Sends a scratch-card result to the server and passes the reply back to the scratch card list
 * screen. All the work happens inside the constructor. It shows a loader and builds a JSON packet
 * from stored user values, the coupon id and value, and device details. It then encrypts the
 * packet with the cipher field and enqueues a Retrofit call. The callback decrypts the reply with
 * that same cipher and updates the stored token and ad-fail URL. Based on the status string, it
 * then logs out, hands the model to the activity, or shows a popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ScratchCardList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_ScratchCard_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveScratchCards_Async {

    /**
     * One cipher instance encrypts the request and later decrypts the reply, so it is kept as a
     * field the callback can reach.
     */
    public final CF_AESCipher cipher;
    /**
     * The callback does not use this field. It captures the constructor parameter of the same
     * name, which has the CF_ScratchCardList type needed for onScratchCardSaved.
     */
    public final Activity activity;

    /**
     * Creating the object is enough to start the request. The outcome reaches the caller only
     * through the activity callback or a popup.
     */
    public CF_SaveScratchCards_Async(CF_ScratchCardList activity, String couponCodeValue, String couponCodeId) {

        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // The loader is shown first. The reply path, the failure path and the outer catch each
            // dismiss it.
            CF_Common.showProgressLoader(activity);

            // The packet keys are server field codes and must stay exactly as written.
            JSONObject inputPacket = new JSONObject();
            inputPacket.put("AXXBNTTU", CF_SharedPrefs.getInstance().getString("userId"));
            inputPacket.put("12WERT", CF_SharedPrefs.getInstance().getString("userToken"));
            inputPacket.put("OSYS6HS", couponCodeId);
            inputPacket.put("SHST7GH", couponCodeValue);
            inputPacket.put("KKM89", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputPacket.put("NJGJ6", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputPacket.put("HSYUTG5", CF_SharedPrefs.getInstance().getString("AdID"));
            inputPacket.put("SVVJHV", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputPacket.put("VSDVSD", Build.MODEL);
            inputPacket.put("SVVER6", Build.VERSION.RELEASE);
            inputPacket.put("JOJGHT", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same number goes inside the encrypted packet and as a separate plain argument in
            // the call below, so the two copies match.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            inputPacket.put("RANDOM", randomInt);

            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The JSON text is encrypted, the resulting bytes are hex-encoded, and the hex string
            // is sent with the stored token and the random value.
            Call<CF_ApisResponse> call = apiService.saveScratchcard(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(cipher.encrypt(inputPacket.toString())));
            // enqueue returns at once, so the constructor finishes before any reply arrives.
            call.enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
                    try {
                        CF_ApisResponse apisResponse = response.body();

                        // The loader closes before decoding starts, so a decode failure that falls
                        // through to onFailure only dismisses it a second time.
                        CF_Common.dismissProgressLoader();

                        Gson gson = new Gson();

                        // A null body makes getEncrypt throw; the catch hands it to onFailure, so
                        // the user sees the timeout popup.
                        CF_ScratchCard_Model apiResponse = gson.fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), CF_ScratchCard_Model.class);
                        // Status "5" takes the logout path and skips every later step, including
                        // the token update and the in-app trigger.
                        if (apiResponse.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            // adFailUrl is overwritten on every non-logout reply, even when the
                            // reply carries no value for it.
                            CF_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();
                            // The stored token is replaced only when the reply carries a non-blank
                            // one, so an empty token keeps the old value.
                            if (!CF_Common.isBlank(apiResponse.getUserToken())) {
                                CF_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }

                            // Status "1" goes to the activity. Statuses "0" and "2" show the
                            // server message. Any other status shows nothing.
                            if (apiResponse.getStatus().equals("1")) {
                                activity.onScratchCardSaved(apiResponse);
                            } else if (apiResponse.getStatus().equals("0")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            } else if (apiResponse.getStatus().equals("2")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }
                            // The in-app event fires whatever the status was, as long as the reply
                            // was not a logout.
                            if (!CF_Common.isBlank(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Passing the exception into onFailure reuses its loader dismissal and
                        // timeout popup for parse or decrypt errors.
                        onFailure(call, e);
                    }
                }


                @Override
                public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable throwable) {
                    CF_Common.dismissProgressLoader();

                    // A canceled call dismisses the loader without showing a popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // This catch covers failures while building or encrypting the packet. In that case no
            // request is sent and no popup appears.
            CF_Common.dismissProgressLoader();
        }

    }
}
