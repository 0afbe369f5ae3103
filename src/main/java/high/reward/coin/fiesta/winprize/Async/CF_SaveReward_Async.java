/*
 * Sends a daily reward claim to the server and applies the server's answer to the reward screen,
 * doing all its work inside the constructor. It shows a loader and builds a JSON object from
 * stored user values, device details and a random number. It encrypts that object, hex-encodes it
 * and enqueues the request through the Retrofit API. The callback dismisses the loader, then
 * decrypts and parses the reply. It then either logs the user out, or stores the new token and
 * points, updates the screen or shows the server message, and may trigger an in-app messaging
 * event.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_RewardScreen;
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

public class CF_SaveReward_Async {

    public final Activity activity;
    /**
     * The same cipher instance encrypts the request and later decrypts the response inside the
     * callback.
     */
    public final CF_AESCipher cipher;

    public CF_SaveReward_Async(CF_RewardScreen activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Each exit path dismisses this loader: onFailure, onResponse, and the outer catch
            // when building or sending the request throws.
            CF_Common.showProgressLoader(activity);
            JSONObject Jobj = new JSONObject();
            Jobj.put("JGDXC7Z", CF_SharedPrefs.getInstance().getString("userId"));
            Jobj.put("YRBD3BD", CF_SharedPrefs.getInstance().getString("userToken"));
            Jobj.put("ASCSD", CF_SharedPrefs.getInstance().getString("FCMregId"));
            Jobj.put("GHD4VDN", CF_SharedPrefs.getInstance().getString("AdID"));
            Jobj.put("DCADA", Build.MODEL);
            Jobj.put("DFXSDFD", Build.VERSION.RELEASE);
            Jobj.put("ZDT4BDJ", CF_SharedPrefs.getInstance().getString("AppVersion"));
            Jobj.put("ND8DHK3", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            Jobj.put("QBDG5BD", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            Jobj.put("DAWDAW", CF_Common.isInstalledFromStore(activity));
            @SuppressLint("HardwareIds") String androidID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            Jobj.put("DHG7GBD", androidID);
            // The same number goes both inside the encrypted body and as a separate plain argument
            // of the request.
            int random = CF_Common.getRandomInt(1, 1000000);
            Jobj.put("RANDOM", random);

            CF_ApiInterface api = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The JSON text is encrypted and then hex-encoded, and the user token is also passed
            // in plain as the first argument.
            api.saveDailyReward(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(Jobj.toString()))).enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // Cancelled calls end silently; any other failure shows the timeout popup.
                    if (!call.isCanceled())
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }

                @Override
                public void onResponse(Call call, Response response) {
                    CF_ApisResponse apisResponse = (CF_ApisResponse) response.body();
                    try {
                        CF_Common.dismissProgressLoader();
                        // A null body makes getEncrypt throw here. The outer catch then routes the
                        // error to onFailure, so the user sees the same popup as for a network
                        // failure.
                        CF_RewardResponse_Model saveRewardResponse = new Gson().fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), CF_RewardResponse_Model.class);

                        // status "5" means the session is no longer valid
                        boolean sessionEnded = saveRewardResponse.getStatus().equals("5");
                        // Errors raised while applying an already parsed reply are only printed
                        // and never reach onFailure.
                        try {
                            if (sessionEnded) {
                                CF_Common.logoutAndResetPrefs(activity);
                            } else {
                                // This static field is overwritten even when the reply carries no
                                // URL.
                                CF_AdsUtils.adFailUrl = saveRewardResponse.getAdFailUrl();
                                // A blank token in the reply keeps the stored token unchanged;
                                // EarnedPoints below follows the same rule.
                                if (!CF_Common.isBlank(saveRewardResponse.getUserToken()))
                                    CF_SharedPrefs.getInstance().putString("userToken", saveRewardResponse.getUserToken());

                                if (!CF_Common.isBlank(saveRewardResponse.getEarningPoint()))
                                    CF_SharedPrefs.getInstance().putString("EarnedPoints", saveRewardResponse.getEarningPoint());

                                // Only status "1" counts as a claim; any other status shows the
                                // server message if one is present.
                                if (saveRewardResponse.getStatus().equals("1")) {
                                    try {
                                        // Inside the callback, activity is the constructor
                                        // parameter typed as CF_RewardScreen, not the Activity
                                        // field, which is why claimButton and onRewardClaimed
                                        // resolve.
                                        activity.claimButton.setText("Claimed!");
                                        CF_Common.logEvent(activity, "CoinFiesta_Daily_Rewards_Challenge", "Got Reward");
                                        activity.onRewardClaimed(activity.rewardData.getTotalPoints(), saveRewardResponse);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (!CF_Common.isBlank(saveRewardResponse.getMessage())) {
                                    CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), saveRewardResponse.getMessage(), false);
                                }

                                // Runs for every status except an ended session, so a failed claim
                                // can still trigger an in-app message.
                                if (!CF_Common.isBlank(saveRewardResponse.getTigerInApp())) {
                                    FirebaseInAppMessaging.getInstance().triggerEvent(saveRewardResponse.getTigerInApp());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Calling onFailure directly means a reply that fails to decrypt or parse
                        // shows the timeout popup, because the call is not cancelled.
                        onFailure(call, e);
                    }

                }
            });
        } catch (Exception e) {
            // If building the payload or the request throws before enqueue, only the loader is
            // dismissed and no message is shown.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
