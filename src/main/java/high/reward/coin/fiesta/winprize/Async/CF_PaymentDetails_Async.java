/*
 * Sends a payment-details request for the scan-and-pay screen as soon as the constructor runs,
 * then hands the server's reply back to that screen. The constructor shows the progress loader and
 * fills a JSON object with countData, stored user and app values from CF_SharedPrefs, the device
 * model, the OS release and the Android ID. It then enqueues the Retrofit call with that JSON text
 * as it is. The reply's encrypted field is decrypted with the same CF_AESCipher instance and
 * parsed into a CF_CoinHistory_Model, whose status chooses between logout, the screen's
 * onApiResponse and a message popup. Each path dismisses the loader.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ScanAndPayDetails;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_PaymentDetails_Async {
    public final CF_ScanAndPayDetails activity;
    /**
     * Built once per request, so the decrypt in onResponse uses the cipher created in this
     * constructor.
     */
    public final CF_AESCipher cipher;
    public CF_PaymentDetails_Async(CF_ScanAndPayDetails activity, String countData) {
        this.activity=activity;
        cipher=new CF_AESCipher();

        try {
            // show progress dialog
            CF_Common.showProgressLoader(activity);

            // create JSON request
            JSONObject param = new JSONObject();
            param.put("F5S7YSBGSJ", countData);
            param.put("V6GS7NHSB", CF_SharedPrefs.getInstance().getString("userId"));
            param.put("CDVDFV", CF_SharedPrefs.getInstance().getString("userToken"));
            param.put("FGBGFB", CF_SharedPrefs.getInstance().getString("AdID"));
            param.put("DSCS", Build.MODEL);
            param.put("HNTN", Build.VERSION.RELEASE);
            param.put("FGHGFBN", CF_SharedPrefs.getInstance().getString("AppVersion"));
            param.put("BFGBFGB ",CF_SharedPrefs.getInstance().getInt("totalOpen"));
            param.put("ERTE534",CF_SharedPrefs.getInstance().getInt("todayOpen"));
            param.put("JKJKJK",Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same number travels twice, inside the JSON as RANDOM and as its own string
            // argument, e.g. 4821 in the body and "4821" beside it.
            int random=CF_Common.getRandomInt(1,1000000);
            param.put("RANDOM",random);
            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The stored userToken goes as its own argument, and the body is the text from
            // param.toString(), not passed through the cipher.
            Call<CF_ApisResponse> call = apiService.paymentDetails(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(random),param.toString());
            // enqueue returns at once and the callbacks run later, so the constructor finishes
            // while the loader is still showing.
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_CoinHistory_Model model;
                    try {
                        CF_Common.dismissProgressLoader();
                        // A response with no body makes body() return null. The resulting
                        // exception is caught below and goes to onFailure, which shows its popup.
                        String encrypt_response = response.body().getEncrypt();
                        String decrypt_response = new String(cipher.decrypt(encrypt_response));

                        Gson gson = new Gson();
                        model = gson.fromJson(decrypt_response, CF_CoinHistory_Model.class);
                        // Status "5" logs the user out and resets prefs, but there is no return
                        // here, so the in-app trigger below still runs. A null status throws and
                        // goes to onFailure.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // A blank token in the reply keeps the stored one; a non-blank one
                            // replaces it for the next request.
                            if (!CF_Common.isBlank(model.getUserToken())) {
                                CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                            }
                            // Any status other than "1" and "5", for example "0" or "2", shows the
                            // server's message in a popup.
                            if (model.getStatus().equals("1")) {
                                if (activity instanceof CF_ScanAndPayDetails){
                                    activity.onApiResponse(model);
                                }
                            } else{
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                        }
                        if (!CF_Common.isBlank(model.getTigerInApp())){
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decrypt, parse and null-body errors reuse onFailure's popup, which also
                        // dismisses the loader a second time.
                        onFailure(call, e);
                    }
                }
                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A canceled call shows no popup. Calls forwarded from onResponse are not
                    // canceled, so they do show it.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            // Reached when building the JSON or creating the call throws; the loader is closed,
            // but no message is shown.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }

}
