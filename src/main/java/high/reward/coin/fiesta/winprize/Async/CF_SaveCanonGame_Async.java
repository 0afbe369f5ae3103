/*
 * Submits a game result for the CF_BreakGlassStart screen as soon as the constructor runs and
 * returns the server's reply to that screen. The constructor shows the progress loader and packs
 * saveData, stored user and app values, the device model and the Android ID into JSON. It encrypts
 * the JSON and enqueues a Retrofit call whose token argument depends on the isLogin flag. The
 * reply is decrypted with the same cipher, parsed into a CF_CanonGame_Model and routed by status.
 * An exception while handling the reply is only printed: the loader is already dismissed, and no
 * popup appears.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_BreakGlassStart;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_CanonGame_Model;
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

public class CF_SaveCanonGame_Async {
    /**
     * Must be a CF_BreakGlassStart for statuses "1" and "2", since it is cast there. A different
     * type throws, and the error is only printed.
     */
    public final Activity activity;
    public final CF_AESCipher cipher;
    public CF_SaveCanonGame_Async(Activity activity, String saveData) {
        this.activity = activity;
        cipher=new CF_AESCipher();
        try {
            // show progress dialog
            CF_Common.showProgressLoader(activity);
            // create JSON request
            JSONObject param = new JSONObject();
            param.put("P8H6F5FDH", CF_SharedPrefs.getInstance().getString("userId"));
            param.put("BHUBVA5AIU",CF_SharedPrefs.getInstance().getString("userToken"));
            param.put("DF7G8IV89", saveData);
            param.put("FGDFTHG",CF_SharedPrefs.getInstance().getInt("totalOpen"));
            param.put("DSFSDF",CF_SharedPrefs.getInstance().getInt("todayOpen"));
            param.put("GUS6HJI", CF_SharedPrefs.getInstance().getString("AdID"));
            param.put("DFSDF3", CF_SharedPrefs.getInstance().getString("AppVersion"));
            param.put("FGHFGZ", Build.MODEL);
            param.put("HKUIDF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            param.put("ASDED", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Sent both as RANDOM inside the encrypted body and as its own string argument, e.g.
            // 4821 and "4821".
            int random = CF_Common.getRandomInt(1, 1000000);
            param.put("RANDOM",random);
            // make call object of apiInterFace
            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The token argument is the stored userToken when isLogin is true, otherwise
            // CF_ConstantsValues.getToken(). The body is the encrypted JSON turned into text by
            // bytesToHex.
            Call<CF_ApisResponse> call = apiService.saveCanonGame(CF_SharedPrefs.getInstance().getBoolean("isLogin")?CF_SharedPrefs.getInstance().getString("userToken"):CF_ConstantsValues.getToken(),String.valueOf(random),CF_AESCipher.bytesToHex(cipher.encrypt(param.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_CanonGame_Model model;
                    try {
                        CF_Common.dismissProgressLoader();
                        String encrypt_response = response.body().getEncrypt();
                        String decrypt_response = new String(cipher.decrypt(encrypt_response));
                        Gson gson = new Gson();
                        model = gson.fromJson(decrypt_response, CF_CanonGame_Model.class);

                        // Status "5" logs out and returns, skipping the screen callback and the
                        // in-app trigger.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // A blank token keeps the stored value, and a non-blank one replaces
                            // it for later calls.
                            if (!CF_Common.isBlank(model.getUserToken())) {
                                CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                            }
                            // Statuses "1" and "2" both pass the model to onApiResponse, and "0"
                            // shows the server message. Other values change only adFailUrl and the
                            // token.
                            if (model.getStatus().equals("1")) {
                                ((CF_BreakGlassStart) activity).onApiResponse(model);
                            } else if (model.getStatus().equals("2")) {
                                ((CF_BreakGlassStart) activity).onApiResponse(model);
                            } else if (model.getStatus().equals("0")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                        }

                        // Reached for every status except "5"; fires the Firebase In-App Messaging
                        // event named in the reply, if any.
                        if (!CF_Common.isBlank(model.getTigerInApp())){
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        // Only the stack trace is logged here, so a null body or bad reply leaves
                        // the screen with no message and no onApiResponse call.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A canceled call closes the loader without a popup; other network failures
                    // show the connection message.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures in building the JSON, encrypting or creating the call, and closes
            // the loader without telling the user.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }

}
