/*
 * Requests the user's sorting-number data from the server as soon as it is constructed. It shows a
 * progress loader, builds a JSON body from stored user values and device details, then encrypts
 * and hex-encodes that body and enqueues the call. The reply carries an encrypted payload that is
 * decrypted and parsed into a sorting-number model. The model's status decides between logging
 * out, handing the model to the calling activity or showing the server's message. Any exception in
 * the reply path goes to onFailure, which hides the loader and shows a connection popup unless the
 * call was cancelled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_StoringNumbers;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF__SortingNumberResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetSortingNumbers_Async {

    /**
     * One cipher instance serves both directions: it encrypts the request body here and decrypts
     * the reply payload in onResponse.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;


    /**
     * Nothing is returned; the result reaches the activity through its callback, and for statuses
     * 1 and 2 the activity must be a CF_StoringNumbers because onResponse casts it.
     */
    public CF_GetSortingNumbers_Async(final Activity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {

            CF_Common.showProgressLoader(activity);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("OOJHWOUW", CF_SharedPrefs.getInstance().getString("userId"));
            jsonBody.put("x", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonBody.put("DGFGBH", CF_SharedPrefs.getInstance().getString("FCMregId"));
            jsonBody.put("VBNVBNVB", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonBody.put("MHBMBV", Build.MODEL);
            jsonBody.put("SDFW3", Build.VERSION.RELEASE);
            jsonBody.put("GHYGJY", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonBody.put("EDRFSAF", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonBody.put("KJCZXFDFREDFGE", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonBody.put("MHBSTOR", CF_Common.isInstalledFromStore(activity));
            jsonBody.put("CVXFVX", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same random value, between 1 and 1000000, is written into the body and also
            // passed as its own call argument, so both carry one number per request.
            int random = CF_Common.getRandomInt(1, 1000000);
            jsonBody.put("RANDOM", random);

            CF_ApiInterface cf_apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The body becomes JSON text, is encrypted, and is sent as a hex string, with the
            // stored user token passed alongside as a separate argument.
            Call<CF_ApisResponse> call = cf_apiInterface.getCountData(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(jsonBody.toString())));

            call.enqueue(new Callback<CF_ApisResponse>() {
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // body() is null for an unsuccessful HTTP reply, so obj.getEncrypt() then
                    // throws inside the try and that reply also ends in onFailure.
                    CF_ApisResponse obj = response.body();

                    try {
                        CF_Common.dismissProgressLoader();


                        // The loader is dismissed before decrypting, so a decrypt or parse
                        // exception goes to onFailure and the loader does not stay on screen.
                        String decrypted = new String(cipher.decrypt(obj.getEncrypt()));
                        CF__SortingNumberResponse_Model model = new Gson().fromJson(decrypted, CF__SortingNumberResponse_Model.class);

                        // Status 5 logs the user out and returns before the ad fail URL, token or
                        // in-app event are touched; a null status throws here and is routed to
                        // onFailure.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        }

                        // This is a static field, so each reply overwrites the value that other
                        // code reads from CF_AdsUtils.
                        CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                        // A blank token keeps the stored one, while a non-blank one replaces it
                        // for later requests.
                        if (!CF_Common.isBlank(model.getUserToken())) {
                            CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                        }

                        // Any status other than 1, 2 or 5 shows the server message instead. If the
                        // activity is not a CF_StoringNumbers, the cast throws and onFailure shows
                        // the connection popup.
                        if (model.getStatus().equals("1") || model.getStatus().equals("2")) {

                            ((CF_StoringNumbers) activity).onSortingNumbersLoaded(model);


                        } else {
                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), true);
                        }

                        // This runs for every status except 5, whether the model was delivered or
                        // a message was shown.
                        if (!CF_Common.isBlank(model.getTigerInApp())) {
                            // Trigger the Firebase In-App Messaging event sent by the server
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Reusing the failure path gives a bad payload the same loader dismissal
                        // and popup as a network error.
                        onFailure(call, ex);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable throwable) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call only hides the loader and shows no popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            // This is reached if building the body, encrypting or creating the call throws; the
            // loader is hidden, no popup appears and no request is sent.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }




}
