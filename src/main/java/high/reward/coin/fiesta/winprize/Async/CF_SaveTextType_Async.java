/*
 * Saves a typed-text entry for a course and returns the server's reply to the writing screen. The
 * constructor shows a loader and builds a JSON packet from stored user values, the typed text, the
 * target word, the course id and device details. It encrypts the packet with the cipher field and
 * enqueues the call. The callback decrypts the reply, updates the stored token and ad-fail URL,
 * and then logs out, passes the model to onTextTypingSaved, or shows the server message for
 * statuses "0" and "2".
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_WritingText;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_TextTypingData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveTextType_Async {

    /**
     * Used once to encrypt the request and again in the callback to decrypt the reply.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;

    /**
     * Creating this object sends the request immediately. The activity hears back through
     * onTextTypingSaved or a popup.
     */
    public CF_SaveTextType_Async(CF_WritingText activity, String textValue, String textWord, String courseId) {

        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Each later path, whether reply, failure or outer catch, dismisses this loader.
            CF_Common.showProgressLoader(activity);

            JSONObject inputPacket = new JSONObject();
            inputPacket.put("DHB6SGO", CF_SharedPrefs.getInstance().getString("userId"));
            inputPacket.put("IHDU7SV", CF_SharedPrefs.getInstance().getString("userToken"));
            // The typed text, the target word and the course id are sent as received, with no
            // checks here.
            inputPacket.put("SBDJOQB7", textValue);
            inputPacket.put("BSJDSJ8H", courseId);
            inputPacket.put("MUQJCVS", textWord);
            inputPacket.put("SHS7UI8N", CF_SharedPrefs.getInstance().getString("AdID"));
            inputPacket.put("BSU9HQVS", Build.MODEL);
            inputPacket.put("CZDASD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputPacket.put("ASDF34", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputPacket.put("SDFS333", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputPacket.put("CSDCSD", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same random value appears inside the encrypted packet and as a plain call
            // argument.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            inputPacket.put("RANDOM", randomInt);

            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The JSON is encrypted, hex-encoded, and sent through saveTextTyping with the stored
            // token and the random value.
            Call<CF_ApisResponse> call = apiService.saveTextTyping(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(cipher.encrypt(inputPacket.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
                    try {
                        CF_ApisResponse apisResponse = response.body();

                        // Closing the loader before decryption keeps it from staying open if the
                        // next step throws.
                        CF_Common.dismissProgressLoader();

                        Gson gson = new Gson();

                        // A null body throws here and goes to onFailure, which tells the user.
                        CF_TextTypingData apiResponse = gson.fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), CF_TextTypingData.class);

                        // Status "5" logs out and skips the token update, the ad URL and the
                        // in-app trigger.
                        if (apiResponse.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            // Set on every non-logout reply, even when the reply leaves it empty.
                            CF_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();
                            // A blank token in the reply keeps the previously stored token.
                            if (!CF_Common.isBlank(apiResponse.getUserToken())) {
                                CF_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }

                            // Status "1" hands the model to the activity, "0" and "2" show the
                            // server message, and any other status shows nothing.
                            if (apiResponse.getStatus().equals("1")) {
                                activity.onTextTypingSaved(apiResponse);
                            } else if (apiResponse.getStatus().equals("0")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            } else if (apiResponse.getStatus().equals("2")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }
                            // Runs for any non-logout reply, after the status branch.
                            if (!CF_Common.isBlank(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Sends decode failures through the same dismissal and popup used for
                        // network errors.
                        onFailure(call, e);
                    }
                }


                @Override
                public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable throwable) {
                    CF_Common.dismissProgressLoader();

                    // Canceled calls close the loader but show no popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when building or encrypting the packet fails. Nothing is sent and only the
            // loader is closed.
            CF_Common.dismissProgressLoader();
        }

    }
}
