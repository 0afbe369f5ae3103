/*
 * Submits a giveaway entry for the given id on construction and passes the server's reply to the
 * CF_GiveawayGift screen. The constructor shows a loader, builds a JSON body of the id plus user,
 * device and install details, encrypts it with the instance's cipher and enqueues saveGiveAway.
 * The callback uses the same cipher to decrypt the reply into CF_Giveaway_Model. Status "5" logs
 * the user out; otherwise the ad-fail URL, token and in-app trigger are applied and the screen
 * shows the result. Network failures show a timeout popup, while errors reading the reply are only
 * printed.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_GiveawayGift;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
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

public class CF_SaveGiveaway_Async {

    public final Activity activity;
    public final CF_AESCipher cipher;

    /**
     * The request is sent from the constructor, so constructing the object is the whole use of the
     * class.
     */
    public CF_SaveGiveaway_Async(CF_GiveawayGift activity, String GiveawayId) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IEJ6HDK", GiveawayId);
            jsonObject.put("JWI5H7H", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("XCXCA", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("NBBBX", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("SDVDF", Build.MODEL);
            jsonObject.put("WSSAZ", Build.VERSION.RELEASE);
            jsonObject.put("CSDVFD", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("XCCSD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("DSFCDS", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            // The result of CF_Common.isInstalledFromStore for this activity is sent along with
            // the entry.
            jsonObject.put("DFSEF", CF_Common.isInstalledFromStore(activity));
            jsonObject.put("XJD9HDJS", getAndroidId(activity));

            int random = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", random);
            // The token argument is the stored userToken when isLogin is true and
            // CF_ConstantsValues.getToken() otherwise, while the encrypted body always carries the
            // stored userToken. The random number appears in both the body and the argument.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class).saveGiveAway(CF_SharedPrefs.getInstance().getBoolean("isLogin") ? CF_SharedPrefs.getInstance().getString("userToken") : CF_ConstantsValues.getToken(), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_ApisResponse apisResponse = response.body();
                    try {
                        // Closing the loader first keeps it from staying on screen if decryption
                        // or parsing throws.
                        CF_Common.dismissProgressLoader();

                        byte[] plainText = cipher.decrypt(apisResponse.getEncrypt());
                        String data = new String(plainText);

                        CF_Giveaway_Model model = new Gson().fromJson(data, CF_Giveaway_Model.class);
                        // Status "5" logs out and skips the token update, the screen update and
                        // the in-app trigger.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                            // A blank token in the reply leaves the saved one untouched.
                            if (!CF_Common.isBlank(model.getUserToken()))
                                CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());

                            // Here activity is the captured CF_GiveawayGift parameter rather than
                            // the Activity field, so the check passes for any non-null screen and
                            // showGiveaway runs for every status other than "5".
                            if (activity instanceof CF_GiveawayGift) {
                                activity.showGiveaway(model);
                            }
                            if (!CF_Common.isBlank(model.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        // Unlike the network-failure path, a bad or empty reply shows no popup;
                        // the loader is already closed at this point.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // Cancelled calls end silently after closing the loader.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),  "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the body means nothing is enqueued; only the
            // loader is closed.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    /**
     * Reads the ANDROID_ID value from Settings.Secure for the request body.
     */
    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
