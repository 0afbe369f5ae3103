/*
 * Submits the user's sorting-number entry to the server and returns the reply to the storing
 * numbers screen. The constructor shows a loader and builds a JSON packet from stored user values,
 * the entry, device details and whether the app was installed from the store. It encrypts the
 * packet and enqueues the call. The callback decrypts the reply with the same cipher, resets the
 * stored spin index, and updates the token and ad-fail URL. Statuses "1" and "2" both go to the
 * activity, while "0" shows the server message.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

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

public class CF_SaveSortingNumbers_Async {

    /**
     * A single instance serves both the outgoing encryption and the decryption inside the
     * callback.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;

    /**
     * The request starts as soon as the object is built. Results come back through
     * onSortingNumbersSaved or a popup.
     */
    public CF_SaveSortingNumbers_Async(CF_StoringNumbers activity, String sortingNumber) {

        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Every exit path below dismisses this loader.
            CF_Common.showProgressLoader(activity);

            JSONObject inputPacket = new JSONObject();
            inputPacket.put("HJS8GB", CF_SharedPrefs.getInstance().getString("userId"));
            inputPacket.put("DBD9QDH", CF_SharedPrefs.getInstance().getString("userToken"));
            // The sorting number is sent exactly as the caller passed it.
            inputPacket.put("NS9IJMW", sortingNumber);
            inputPacket.put("QJU3UN", CF_SharedPrefs.getInstance().getString("AdID"));
            inputPacket.put("DFGDD", Build.MODEL);
            // Unlike the other fields, this one is computed from the activity at request time
            // rather than read from preferences.
            inputPacket.put("SDCGB", CF_Common.isInstalledFromStore(activity));
            inputPacket.put("JHJHY", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputPacket.put("DFGDG", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputPacket.put("VBFBGDF", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputPacket.put("DFDFVD", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Sent both inside the encrypted packet and as a plain argument, so the two copies
            // agree.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            inputPacket.put("RANDOM", randomInt);

            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // Encrypts the packet, hex-encodes it, and posts it through saveCountData with the
            // current stored token.
            Call<CF_ApisResponse> call = apiService.saveCountData(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(cipher.encrypt(inputPacket.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
                    try {
                        CF_ApisResponse apisResponse = response.body();

                        // Closed before decoding, so the loader does not stay up if decryption or
                        // parsing throws.
                        CF_Common.dismissProgressLoader();

                        Gson gson = new Gson();

                        // A null body throws here and goes to onFailure.
                        CF__SortingNumberResponse_Model apiResponse = gson.fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), CF__SortingNumberResponse_Model.class);
                        // Logout skips the spin-index reset, the token update and the in-app
                        // trigger.
                        if (apiResponse.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            CF_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();
                            // The spin index is reset to -1 on every non-logout reply, before the
                            // status is checked, so even a status "0" reply clears it.
                            CF_SharedPrefs.getInstance().putInt("LastSpinIndex", -1);
                            // Only a non-blank token replaces the stored one.
                            if (!CF_Common.isBlank(apiResponse.getUserToken())) {
                                CF_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }

                            // The single bar evaluates both comparisons, but the outcome matches a
                            // logical or: "1" or "2" reaches the activity. "0" shows the message,
                            // and any other status shows nothing.
                            if (apiResponse.getStatus().equals("1") | apiResponse.getStatus().equals("2")) {
                                activity.onSortingNumbersSaved(apiResponse);
                            } else if (apiResponse.getStatus().equals("0")) {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }
                            // Fires for every non-logout reply, regardless of which status branch
                            // ran.
                            if (!CF_Common.isBlank(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reuses the network-failure handling so decode errors still close the
                        // loader and inform the user.
                        onFailure(call, e);
                    }
                }


                @Override
                public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable throwable) {
                    CF_Common.dismissProgressLoader();

                    // A canceled call produces no popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Covers packet-building or encryption errors. No request goes out and no message is
            // shown.
            CF_Common.dismissProgressLoader();
        }

    }
}
