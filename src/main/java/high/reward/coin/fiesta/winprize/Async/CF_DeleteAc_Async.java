/*
 * Creating the object sends an account-deletion request straight away: it shows a loader, packs
 * stored user fields and device details into JSON, encrypts it to hex and enqueues the call with
 * the token and a random number also passed as plain arguments. The Retrofit callback decrypts the
 * reply, parses it with Gson and branches on its status. Status "5" logs out at once. Other
 * statuses first store the ad-fail URL and any non-blank token and points, then log out on "1" or
 * show the server's message. Any error while handling the reply is routed to onFailure.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_Profile;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_RewardResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_DeleteAc_Async {
    /**
     * The same cipher instance encrypts the request and, inside the callback, decrypts the reply.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;

    public CF_DeleteAc_Async(Activity context) {
        activity = context;
        cipher = new CF_AESCipher();

        try {
            CF_Common.showProgressLoader(context);
            JSONObject object = new JSONObject();
            object.put("ZXJYT5GB", CF_SharedPrefs.getInstance().getString("userId"));
            object.put("JSRV87V", CF_SharedPrefs.getInstance().getString("userToken"));
            object.put("GWSRTW", CF_SharedPrefs.getInstance().getString("FCMregId"));
            object.put("ICWHI3", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            object.put("WIJKUO3", CF_SharedPrefs.getInstance().getString("AdID"));
            object.put("DTYT66U", Build.MODEL);
            object.put("HYJHBV", Build.VERSION.RELEASE);
            object.put("5GNTHK", CF_SharedPrefs.getInstance().getString("AppVersion"));
            object.put("BNBNQ9", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            object.put("WSHJO8N", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            object.put("JKHJKF", CF_Common.isInstalledFromStore(context));
            // The random value goes both inside the encrypted payload and as a separate plain
            // argument, so the two copies always match.
            int random = CF_Common.getRandomInt(1, 1000000);
            object.put("RANDOM", random);
            CF_ApiInterface mInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            mInterface.deleteAccount(CF_SharedPrefs.getInstance().getString("userToken")
                    , String.valueOf(random)
                    , CF_AESCipher.bytesToHex(cipher.encrypt(object.toString()))).enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // On a non-2xx reply body() is null, so the decrypt below throws, and the
                    // catch turns that into the onFailure popup.
                    CF_ApisResponse apisResponse = response.body();
                    try {
                        // Dismissing first means every later path, including the early return for
                        // status "5", leaves no loader on screen.
                        CF_Common.dismissProgressLoader();
                        String body = new String(cipher.decrypt(apisResponse.getEncrypt()));
                        CF_RewardResponse_Model rewardModel = new Gson().fromJson(body, CF_RewardResponse_Model.class);
                        // Status "5" returns before any preference is written, so the ad-fail URL,
                        // token and points from this reply are not stored.
                        if (rewardModel.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        }
                        // Runs for every status except "5", so a failed deletion still refreshes
                        // the ad-fail URL, token and points.
                        CF_AdsUtils.adFailUrl = rewardModel.getAdFailUrl();
                        if (!CF_Common.isBlank(rewardModel.getUserToken())) {
                            CF_SharedPrefs.getInstance().putString("userToken", rewardModel.getUserToken());
                        }
                        if (!CF_Common.isBlank(rewardModel.getEarningPoint())) {
                            CF_SharedPrefs.getInstance().putString("EarnedPoints", rewardModel.getEarningPoint());
                        }
                        if (rewardModel.getStatus().equals("1")) {
                            // This cast throws ClassCastException unless the caller is a
                            // CF_Profile. The catch below hands it to onFailure, so logout is skipped.
                            CF_Profile profile = (CF_Profile) activity;
                            CF_Common.logoutAndResetPrefs(profile);
                            profile.finishAffinity();
                        } else if (!CF_Common.isBlank(rewardModel.getMessage()))
                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), rewardModel.getMessage(), false);
                        // This also runs after the status "1" logout, because that branch does not
                        // return.
                        if (!CF_Common.isBlank(rewardModel.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(rewardModel.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call also reaches onFailure. It gets no popup, so only real
                    // failures (network errors, bad replies) alert the user.
                    if (!call.isCanceled()) {
                        // The constructor's context is the same Activity that is stored in the
                        // activity field.
                        CF_Common.showMessagePopup(context, context.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the payload means no call is sent; the loader
            // closes and no popup is shown.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

}
