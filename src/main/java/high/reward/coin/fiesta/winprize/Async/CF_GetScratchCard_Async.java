/*
 * Requests the user's scratch card data when an instance is constructed. It shows a loader, builds
 * a JSON body from prefs and device fields, encrypts and hex-encodes it, and enqueues a Retrofit
 * call. The reply's encrypted payload is decrypted with the same cipher instance into a scratch
 * card model. Status "1" passes the model to CF_ScratchCardList, "0" and "2" show the server's
 * message, and "5" logs the user out. Exceptions in the callback are routed to onFailure, so the
 * user gets a popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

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

public class CF_GetScratchCard_Async {

    /**
     * Held for the callback, which uses it for popups, logout and passing data to the list screen.
     */
    public final Activity activity;
    /**
     * One cipher per request encrypts the body and later decrypts the reply.
     */
    public final CF_AESCipher cipher;

    public CF_GetScratchCard_Async(Activity activity) {

        this.activity = activity;
        cipher = new CF_AESCipher();

        try {

            CF_Common.showProgressLoader(activity);

            JSONObject mainObj = new JSONObject();

            mainObj.put("R5FSJT", CF_SharedPrefs.getInstance().getString("userId"));
            // The stored userToken is sent here and again as the first call argument. The reply
            // may replace it below.
            mainObj.put("DSCXWS", CF_SharedPrefs.getInstance().getString("userToken"));
            mainObj.put("DHYHDH9", CF_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("MKBKB7", Build.MODEL);
            mainObj.put("ASDASD3", Build.VERSION.RELEASE);
            mainObj.put("SCXSD5", CF_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("KHSDG9", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("GFSVC5", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            // The device identifier is read from secure settings each time the request is built.
            mainObj.put("DSFD4D", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Random value sent both in the body and as a request parameter
            int random = CF_Common.getRandomInt(1, 1000000);
            mainObj.put("RANDOM", random);

            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            // Encryption runs before enqueueing, so an encrypt failure lands in the outer catch
            // and no request is sent.
            apiInterface.getScratchcard(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(mainObj.toString()))).enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {

                    CF_ApisResponse objResult = response.body();

                    try {

                        CF_Common.dismissProgressLoader();

                        // A null body or a decrypt failure throws into the catch below, which hands
                        // it to onFailure. The loader has already been dismissed by this point.
                        CF_ScratchCard_Model objData = new Gson().fromJson(new String(cipher.decrypt(objResult.getEncrypt())), CF_ScratchCard_Model.class);

                        // Only "5" logs out and skips the ad URL, token and in-app trigger steps.
                        // A null status throws here and ends in the failure popup.
                        if (objData.getStatus().equals("5")) {

                            CF_Common.logoutAndResetPrefs(activity);
                        } else {

                            // This static field is read by the ad code. It is replaced on every
                            // reply that is not a logout, with null if absent.
                            CF_AdsUtils.adFailUrl = objData.getAdFailUrl();

                            // A blank returned token leaves the stored one untouched.
                            if (!CF_Common.isBlank(objData.getUserToken())) {
                                CF_SharedPrefs.getInstance().setString("userToken", objData.getUserToken());
                            }

                            if (objData.getStatus().equals("1")) {

                                // If the calling screen is not CF_ScratchCardList, the parsed
                                // cards are dropped without any message.
                                if (activity instanceof CF_ScratchCardList) {
                                    ((CF_ScratchCardList) activity).setScratchCardData(objData);
                                }
                            } else if (objData.getStatus().equals("0")) {

                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), objData.getMessage(), false);
                            } else if (objData.getStatus().equals("2")) {

                                // Status "2" is handled like "0" here, showing the server's
                                // message. Any other status shows nothing.
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), objData.getMessage(), false);
                            }

                            if (!CF_Common.isBlank(objData.getTigerInApp())) {
                                // The event name comes from the server and fires for every reply
                                // that is not a logout.
                                FirebaseInAppMessaging.getInstance().triggerEvent(objData.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // This reuses the failure path, so a decrypt or parse error shows the same
                        // connection popup.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();

                    // A cancelled call closes the loader but shows no popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Covers JSON, encryption or Retrofit setup errors before enqueueing. Only the loader
            // is closed, and the user sees no message.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
