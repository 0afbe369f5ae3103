/*
 * Fetches the details of one milestone, identified by the id passed in, as soon as an instance is
 * constructed, and shows them on the milestone detail screen. The constructor shows a progress
 * loader, builds a JSON body from the milestone id, stored session values and device details,
 * encrypts it and enqueues a Retrofit call. The callback passes the reply body to parseResponse,
 * which dismisses the loader, decrypts with the same cipher instance and reacts to the status
 * code. Each instance sends at most one request.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemDetails;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetMilestoneItemDetails {

    /**
     * Kept so the callback can show popups and update the screen after the constructor returns.
     */
    public final Activity activity;
    public final CF_AESCipher aesCipher;

    /**
     * mlID is put into the body unchanged; with org.json, a null value removes the key rather than
     * sending null.
     */
    public CF_GetMilestoneItemDetails(final Activity activity, String mlID) {
        this.activity = activity;
        aesCipher = new CF_AESCipher();
        try {
            // Every exit path (parseResponse, onFailure or the catch below) must dismiss this
            // loader.
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("YSBSIN7S", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("JDSMOBG6", mlID);
            jsonObject.put("DGDF0G", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("SDCSDF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("zXSXSAC", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("DGFGF", Build.MODEL);
            jsonObject.put("NHJJUY", Build.VERSION.RELEASE);
            jsonObject.put("SDCDEF", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("VXVFDC", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("CZXZAZX", CF_SharedPrefs.getInstance().getInt("todayOpen"));

            // The same number is sent inside the encrypted body and, as text, as a separate
            // argument, for example 77 gives "RANDOM":77 and "77".
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randomInt);

            CF_ApiInterface apiService =
                    CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            // The token and random number are passed in plain text, while the body is encrypted
            // and hex-encoded.
            Call<CF_ApisResponse> call = apiService.getSingleMilestoneData(
                    CF_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomInt),
                    CF_AESCipher.bytesToHex(aesCipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // Error HTTP statuses also arrive here; a null body makes getEncrypt throw,
                    // and the outer catch in parseResponse absorbs it after the loader has closed.
                    parseResponse(response.body());
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();

                    // Cancelled calls fail silently, and other failures show the timeout message.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(
                                activity,
                                activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                                false);
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if building or encrypting the request throws, so no call is in flight
            // and the loader is removed here.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    public void parseResponse(CF_ApisResponse apisResponse) {
        try {
            // Dismissed before decrypting, so a failed decrypt or parse cannot leave the loader
            // showing.
            CF_Common.dismissProgressLoader();
            String exResponse = new String(aesCipher.decrypt(apisResponse.getEncrypt()));
            CF_Item_Milestones_Model model = new Gson().fromJson(exResponse, CF_Item_Milestones_Model.class);
            // Status "5" logs out and resets the stored session, skipping everything in the else
            // branch.
            if (model.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
            } else {
                try {
                    CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                    // A non-blank token from the reply replaces the stored one for later requests.
                    if (!CF_Common.isBlank(model.getUserToken())) {
                        CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                    }
                    if (model.getStatus().equals("1") || model.getStatus().equals("2")) {
                        // Statuses "1" and "2" update the screen only when the activity is a
                        // CF_MilestoneItemDetails; otherwise nothing is shown.
                        if (activity instanceof CF_MilestoneItemDetails) {
                            ((CF_MilestoneItemDetails) activity).showMilestoneDetails(model);
                        }
                    } else if (model.getStatus().equals("0")) {
                        // Status "0" shows the server's message, and any status other than "0",
                        // "1", "2" or "5" only updates the token, the ad URL and the in-app event.
                        CF_Common.showMessagePopup(
                                activity, activity.getString(R.string.app_name), model.getMessage(), false);
                    }
                    // A blank event name from the reply triggers nothing.
                    if (!CF_Common.isBlank(model.getTigerInApp()))
                        FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
