/*
 * Sends a payment-status request for one refer id and passes the decrypted reply to the calling
 * screen, with all work starting from the constructor. The constructor builds a JSON payload from
 * the id, stored session values, device model, OS release, open counters and Android ID, encrypts
 * it to hex and enqueues a Retrofit call. On a reply, parseResultWithDecryption decrypts and
 * parses it, may log out, updates the stored token and the ad fail URL, then calls the activity's
 * handleResult. The activity must be a CF_ScanAndPay, or the cast throws and the failure popup
 * shows.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ScanAndPay;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_FinalWithdrawPointsResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_CheckScanAndPayStatus_Async {

    public final Activity activity;
    public final CF_AESCipher cipher;

    public CF_CheckScanAndPayStatus_Async(Activity activity, String referId) {
        this.activity = activity;
        cipher = new CF_AESCipher();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TREDCV", referId);
            jsonObject.put("THBNJK", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("HJGJNG", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("FHFGHB", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("ADASD", Build.MODEL);
            jsonObject.put("RTGERG", Build.VERSION.RELEASE);
            jsonObject.put("45654TRY", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("5ERTRFG", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("GFEDRFG", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("5RTRFTG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same random value goes inside the encrypted payload and as a separate plain call
            // argument.
            int randomNumber = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);

            CF_ApiInterface cfApiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The JSON text is encrypted, then turned into a hex string, since the call takes a
            // String.
            byte[] encrypted = cipher.encrypt(jsonObject.toString());
            String encryptedEnc = CF_AESCipher.bytesToHex(encrypted);

            // The token is read again from prefs here, so it matches the value placed in the
            // payload.
            Call<CF_ApisResponse> call = cfApiInterface.getPaymentStatus(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), encryptedEnc);
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    parseResultWithDecryption(response.body());
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    // A cancelled call shows nothing; any other failure, such as a timeout or no
                    // network, shows the popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            // A failure while building or encrypting the request is only printed: no request is
            // sent and no message shows.
            e.printStackTrace();
        }
    }

    private void parseResultWithDecryption(CF_ApisResponse response) {
        try {
            // A null body, as Retrofit gives for non-2xx replies, throws here and lands in the
            // catch below, which shows the failure message.
            byte[] decString = cipher.decrypt(response.getEncrypt());
            CF_FinalWithdrawPointsResponse_Model finalWithdrawPointsResponseModel = new Gson().fromJson(new String(decString), CF_FinalWithdrawPointsResponse_Model.class);

            // Status "5" means the session is no longer valid
            boolean forceLogoutStatus = finalWithdrawPointsResponseModel.getStatus().equals("5");
            // On logout the method returns before the token, ad URL or activity is touched.
            if (forceLogoutStatus) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }

            // Overwritten on every non-logout reply, even with a null value.
            CF_AdsUtils.adFailUrl = finalWithdrawPointsResponseModel.getAdFailUrl();

            // The stored token is replaced only when the reply carries a non-blank one, so later
            // requests use the newest token.
            if (!CF_Common.isBlank(finalWithdrawPointsResponseModel.getUserToken())) {
                CF_SharedPrefs.getInstance().putString("userToken", finalWithdrawPointsResponseModel.getUserToken());
            }

            ((CF_ScanAndPay) activity).handleResult(finalWithdrawPointsResponseModel);

            // The in-app message event fires only after the activity has handled the result, and
            // only when an event name is present.
            if (!CF_Common.isBlank(finalWithdrawPointsResponseModel.getTigerInApp())) {
                FirebaseInAppMessaging.getInstance().triggerEvent(finalWithdrawPointsResponseModel.getTigerInApp());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Decryption, parsing, the cast or any error inside handleResult all end here with the
            // same popup as a network failure.
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
