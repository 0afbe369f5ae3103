/*
 * Sends a UPI ID to the server for checking and passes the decoded reply back to the CF_Scan
 * screen that started it. The constructor does all the work: it shows a loader, builds a JSON
 * payload from the UPI ID plus stored user, token and device fields, encrypts it and queues the
 * Retrofit call. The callback hands the body to parseResponse, which decrypts it with the same
 * cipher, reacts to the status, stores any new token and calls onUpiValidated. Creating an
 * instance is enough to start the request.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_Scan;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_ValidateUpi_Async {
    public final Activity activity;
    /**
     * Used by the constructor to encrypt and by parseResponse to decrypt, so both halves of one
     * request go through the same instance.
     */
    public final CF_AESCipher cipher;

    public CF_ValidateUpi_Async(final CF_Scan activity, String upiId) {
        this.activity = activity;
        this.cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DSFVBHJHGHJ", upiId);

            jsonObject.put("HNVBMK", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("CVBCVB", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("TGDFGB", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VBNVN", Build.MODEL);
            jsonObject.put("DCFGBVD", Build.VERSION.RELEASE);
            jsonObject.put("FGVCV", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("CXVXCV", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("XCVXCV", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("SDFCDC", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // One number drawn with bounds 1 and 1000000 is sent twice: inside the encrypted
            // payload as RANDOM and as a plain call argument. The two copies of one request
            // therefore match.
            int randomNo = CF_Common.getRandomInt(1, 1000000);

            jsonObject.put("RANDOM", randomNo);

            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit()
                    .create(CF_ApiInterface.class);

            Call<CF_ApisResponse> call;

            call = apiInterface.validateUpiId
                    (
                            CF_SharedPrefs.getInstance().getString("userToken"),
                            String.valueOf(randomNo),
                            CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString()))

                    );

            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // For an error reply Retrofit gives a null body, so parseResponse throws
                    // inside its try and shows the error popup.
                    parseResponse(activity, response.body());
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader, with no popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

            });

        } catch (Exception e) {
            // If building or encrypting fails, no call was queued and no callback will ever close
            // the loader, so it is closed here.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }


    private void parseResponse(final Activity activity, final CF_ApisResponse apisResponse) {
        try {

            // The loader is closed first so it goes away even when decryption or parsing below
            // throws.
            CF_Common.dismissProgressLoader();
            String decrypted = new String(this.cipher.decrypt(apisResponse.getEncrypt()));
            CF_Giveaway_Model responseModel = new Gson().fromJson(decrypted, CF_Giveaway_Model.class);

            // Status "5" ends the session and skips every other step, including the screen
            // callback.
            if (responseModel.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
            } else {
                // Overwritten on every reply that is not status "5", with null if the reply has no
                // such field.
                CF_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                if (!CF_Common.isBlank(responseModel.getUserToken())) {
                    // The token is stored before the screen callback runs, so any request the
                    // screen starts from there reads the new token from prefs.
                    CF_SharedPrefs.getInstance().setString("userToken", responseModel.getUserToken());
                }
                ((CF_Scan) activity).onUpiValidated(responseModel);

                // The in-app message event fires only after the screen has handled the result, and
                // only when the reply names one.
                if (!CF_Common.isBlank(responseModel.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(responseModel.getTigerInApp());
                }
            }
        } catch (Exception e) {
            // Any decrypt, parse or cast failure ends here, including exceptions thrown from
            // onUpiValidated.
            e.printStackTrace();
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
