/*
 * Reports a completed share task to the server and returns the result to the task details screen.
 * The constructor shows a loader and builds a JSON packet from the task id, stored user values
 * including the FCM registration id, and device details. It encrypts the packet with the cipher
 * field and enqueues the call. The callback decrypts the reply, updates the stored token and
 * ad-fail URL, and tags a successful model with the task type captured at construction before
 * handing it to the activity. Any other non-logout status shows the server message.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_ReferResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveShareTask_Async {

    /**
     * Kept as a field because the callback decrypts the reply with the same instance that
     * encrypted the request.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;
    /**
     * Stored so the callback can copy it onto the reply model; the server reply itself is not used
     * to supply it.
     */
    public final String taskType;

    /**
     * Construction starts the request. The caller learns the outcome through onShareTaskSaved or a
     * popup.
     */
    public CF_SaveShareTask_Async(CF_TaskDetails activity, String taskId, String taskType) {

        this.activity = activity;
        cipher = new CF_AESCipher();
        this.taskType = taskType;

        try {
            // Shown before any packet work, and dismissed on each of the reply, failure and
            // outer-catch paths.
            CF_Common.showProgressLoader(activity);

            // Key names are fixed server field codes. Renaming them changes what the server
            // receives.
            JSONObject inputPacket = new JSONObject();
            inputPacket.put("BVSB7KM", taskId);
            inputPacket.put("HSB6VB", CF_SharedPrefs.getInstance().getString("userId"));
            inputPacket.put("DFVFD", CF_SharedPrefs.getInstance().getString("userToken"));
            inputPacket.put("DSFRT", CF_SharedPrefs.getInstance().getString("FCMregId"));
            inputPacket.put("YUJTYU", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputPacket.put("GHTYT", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputPacket.put("YUJ89JM", CF_SharedPrefs.getInstance().getString("AdID"));
            inputPacket.put("GJGYUTY", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputPacket.put("E5R46", Build.MODEL);
            inputPacket.put("RG57UY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // This value is placed in the encrypted packet and also sent as a plain argument, so
            // both carry the same number.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            inputPacket.put("RANDOM", randomInt);

            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The packet is serialized, encrypted, hex-encoded, and sent through shareTaskOffer
            // together with the stored token and the random value.
            Call<CF_ApisResponse> call = apiService.shareTaskOffer(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(cipher.encrypt(inputPacket.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
                    try {
                        CF_ApisResponse apisResponse = response.body();

                        // Dismissing here, before decryption, means a later exception cannot leave
                        // the loader open.
                        CF_Common.dismissProgressLoader();

                        Gson gson = new Gson();

                        // A null body throws here and goes to onFailure, which tells the
                        // user.
                        CF_ReferResponse_Model apiResponse = gson.fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), CF_ReferResponse_Model.class);

                        // A logout status ends handling here. The token, ad URL and in-app event
                        // are all left untouched.
                        if (apiResponse.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            // Replaced on every non-logout reply, including with whatever empty
                            // value the reply holds.
                            CF_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();
                            // A blank token in the reply leaves the stored one in place.
                            if (!CF_Common.isBlank(apiResponse.getUserToken())) {
                                CF_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }

                            // Only status "1" counts as success here. Every other non-logout
                            // status, not just "0" or "2", falls to the popup branch.
                            if (apiResponse.getStatus().equals("1")) {
                                if (activity instanceof CF_TaskDetails) {
                                    // The type is set before the handoff so the activity receives
                                    // the model already tagged with the task type this request was
                                    // made for.
                                    apiResponse.setType(taskType);
                                    activity.onShareTaskSaved(apiResponse);
                                }
                            } else {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }
                            // Triggered for any non-logout status, whether or not the task was
                            // saved.
                            if (!CF_Common.isBlank(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Routes parse and decrypt errors into the same cleanup and popup as
                        // network failures.
                        onFailure(call, e);
                    }
                }


                @Override
                public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable throwable) {
                    CF_Common.dismissProgressLoader();

                    // Skips the popup for canceled calls while still closing the loader.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building or encrypting the packet throws. No call is made and the user
            // sees no message.
            CF_Common.dismissProgressLoader();
        }

    }
}
