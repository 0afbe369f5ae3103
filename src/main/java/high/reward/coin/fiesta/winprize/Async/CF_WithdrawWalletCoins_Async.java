/*
 * Sends a coin withdrawal request to the server and passes the decoded result back to the
 * CF_WithdrawSubList screen that started it. The constructor shows a loader, puts the amount ID,
 * coin value and payout number together with stored user, token and device fields into a JSON
 * payload, encrypts it and queues the redeemCoins call. When the reply arrives, parseResponse
 * decrypts it with the same cipher instance, handles the logout status, updates the shared ad fail
 * URL and token, and then calls onWithdrawResponse. Creating the object starts the request;
 * nothing else needs to be called.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawSubList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Withdraw;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_WithdrawWalletCoins_Async {
    public final Activity activity;
    /**
     * Shared by the encrypt step in the constructor and the decrypt step in parseResponse for this
     * one request.
     */
    public final CF_AESCipher cipher;

    public CF_WithdrawWalletCoins_Async(final CF_WithdrawSubList activity, String amountId, String coin, String paytmNo) {
        this.activity = activity;
        this.cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PJ7GYBW", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("EDNDTR6R", CF_SharedPrefs.getInstance().getString("userToken"));
            // amountId, coin and paytmNo go into the payload as given; they are not checked here.
            jsonObject.put("DH9TGH", amountId);
            jsonObject.put("VNWU7HD", coin);
            jsonObject.put("DND24GFB", paytmNo);
            jsonObject.put("HXHW8WP", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("FVSDXN", Build.MODEL);
            jsonObject.put("JHGFS5", Build.VERSION.RELEASE);
            jsonObject.put("ABXJP9J3", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("HFN46YW9", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("SJDK67E", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("HSHU2D7H", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same number, drawn with bounds 1 and 1000000, goes both into the encrypted JSON
            // and into the plain call arguments, so the two match for each request.
            int randomNo = CF_Common.getRandomInt(1, 1000000);

            jsonObject.put("RANDOM", randomNo);

            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit()
                    .create(CF_ApiInterface.class);

            Call<CF_ApisResponse> call;

            // redeemCoins receives the token in the clear, the random number as text, and the hex
            // form of the encrypted JSON.
            call = apiInterface.redeemCoins
                    (
                            CF_SharedPrefs.getInstance().getString("userToken"),
                            String.valueOf(randomNo),
                            CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString()))

                    );

            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // Retrofit gives a null body for an error status, so parseResponse fails
                    // inside its try and falls through to the error popup.
                    parseResponse(activity, response.body());
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call closes the loader without showing a message.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

            });

        } catch (Exception e) {
            // When building the payload or encrypting throws, no call was queued, so no callback
            // will close the loader; it has to be closed here.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }


    private void parseResponse(final Activity activity, final CF_ApisResponse apisResponse) {
        try {

            // Closing the loader before decrypting means a bad reply still leaves the screen
            // usable.
            CF_Common.dismissProgressLoader();
            String decrypted = new String(this.cipher.decrypt(apisResponse.getEncrypt()));
            CF_Withdraw responseModel = new Gson().fromJson(decrypted, CF_Withdraw.class);

            // Status "5": log out and reset prefs.
            if (responseModel.getStatus().equals("5")) {
                // Returning through this branch leaves the stored token unchanged and never calls
                // onWithdrawResponse.
                CF_Common.logoutAndResetPrefs(activity);
            } else {
                // Every reply other than status "5" replaces the shared value, with null if the
                // field is missing.
                CF_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                if (!CF_Common.isBlank(responseModel.getUserToken())) {
                    // Saved before the screen sees the result, so a follow-up request built from
                    // prefs uses the new token.
                    CF_SharedPrefs.getInstance().setString("userToken", responseModel.getUserToken());
                }
                ((CF_WithdrawSubList) activity).onWithdrawResponse(responseModel);

                // The in-app message event is triggered only after onWithdrawResponse has run, and
                // only when the reply carries a non-blank event name.
                if (!CF_Common.isBlank(responseModel.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(responseModel.getTigerInApp());
                }
            }
        } catch (Exception e) {
            // Decrypt and parse errors, and exceptions thrown inside onWithdrawResponse, all show
            // this same popup.
            e.printStackTrace();
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
