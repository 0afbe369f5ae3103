/*
 * Submits a game result for the CF_SaveBuggyBird screen as soon as the constructor runs and passes
 * the server's answer back to it. The constructor shows the progress loader and builds a JSON body
 * from saveData, stored user and app values, the device model, the store-install flag and the
 * Android ID. It encrypts that body with CF_AESCipher and enqueues a Retrofit call. onResponse
 * decrypts the reply with the same cipher, parses it into a CF_Color_Model and branches on its
 * status. Errors there go to onFailure, which dismisses the loader and shows a connection popup
 * unless the call was canceled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_SaveBuggyBird;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Color_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveBuggyBird_Async {
    /**
     * Typed as plain Activity but cast to CF_SaveBuggyBird for statuses "1" and "2". Any other
     * activity type throws at that cast and ends in the onFailure popup.
     */
    public final Activity activity;
    public final CF_AESCipher cipher;

    public CF_SaveBuggyBird_Async(Activity activity, String saveData) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // show progress dialog
            CF_Common.showProgressLoader(activity);
            // create JSON request
            JSONObject param = new JSONObject();
            param.put("I8HYG5GS", CF_SharedPrefs.getInstance().getString("userId"));
            param.put("E7HUAL8J",CF_SharedPrefs.getInstance().getString("userToken"));
            param.put("GFDGBDF",CF_SharedPrefs.getInstance().getInt("totalOpen"));
            param.put("ZXCVDFD",CF_SharedPrefs.getInstance().getInt("todayOpen"));
            // Logged-in users send their stored userToken here, others send
            // CF_ConstantsValues.getToken(). The same choice is made again for the call's token
            // argument below.
            param.put("DSSFSFDFFH",CF_SharedPrefs.getInstance().getBoolean("isLogin")?CF_SharedPrefs.getInstance().getString("userToken"):CF_ConstantsValues.getToken());
            param.put("GG8H5F54", saveData);
            param.put("PH8H7HAW", CF_SharedPrefs.getInstance().getString("AdID"));
            param.put("GSDFS8", CF_SharedPrefs.getInstance().getString("AppVersion"));
            param.put("SDFGSDG", Build.MODEL);
            param.put("FDHTRF", CF_Common.isInstalledFromStore(activity));
            // The Android ID is read twice and sent under both keys, RGDFGC and XVCCXFV.
            param.put("RGDFGC", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            param.put("XVCCXFV", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            int random=CF_Common.getRandomInt(1,1000000);
            // RANDOM is added after the other keys and before the encryption used for the call.
            // Moving it after the call would drop it from the sent body.
            param.put("RANDOM",random);
            // make call object of apiInterFace
            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The body goes out AES-encrypted and then encoded by CF_AESCipher.bytesToHex, with the
            // random value repeated as a plain argument.
            Call<CF_ApisResponse> call = apiService.saveBuggyBird(CF_SharedPrefs.getInstance().getBoolean("isLogin")?CF_SharedPrefs.getInstance().getString("userToken"):CF_ConstantsValues.getToken(),String.valueOf(random),CF_AESCipher.bytesToHex(cipher.encrypt(param.toString())));
            // The callbacks run after the constructor returns, so the loader stays up until one of
            // them dismisses it.
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_Color_Model model;
                    try {
                        CF_Common.dismissProgressLoader();
                        String encrypt_response = response.body().getEncrypt();
                        String decrypt_response = new String(cipher.decrypt(encrypt_response));
                        Gson gson = new Gson();
                        model = gson.fromJson(decrypt_response, CF_Color_Model.class);
                        // Status "5" logs out and returns, so neither the screen callback nor the
                        // in-app trigger below runs.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // Only a non-blank token from the server overwrites the stored one,
                            // which the next request then sends.
                            if (!CF_Common.isBlank(model.getUserToken())) {
                                CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                            }
                            // Statuses "1" and "2" both reach onApiResponse with the whole model,
                            // which holds the status. "0" shows the server message. Any other
                            // value only updates adFailUrl and the token.
                            if (model.getStatus().equals("1")) {
                                ((CF_SaveBuggyBird) activity).onApiResponse(model);
                            } else if (model.getStatus().equals("0")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                ((CF_SaveBuggyBird) activity).onApiResponse(model);
                            }
                        }


                        // Runs for every status except "5" and fires the named Firebase In-App
                        // Messaging event when the reply carries one.
                        if (!CF_Common.isBlank(model.getTigerInApp())){
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Sends decrypt, parse, cast and null-body errors to the same popup as
                        // network failures.
                        onFailure(call, e);
                    }
                }


                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // Canceled calls close the loader silently; all other failures, including
                    // those forwarded above, show the popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building the JSON, encrypting or creating the call; the loader
            // is closed without a message.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }

}
