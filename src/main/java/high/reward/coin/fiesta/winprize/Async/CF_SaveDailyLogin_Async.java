/*
 * Sends the day's login-bonus claim to the server as soon as it is constructed, and passes the
 * reply back to the CF_DailyLogin screen that created it. The constructor shows a loader, packs
 * user, device, date and day values into a JSON object under opaque keys, encrypts it with the
 * instance's cipher and enqueues the call through Retrofit. The same cipher later decrypts the
 * reply into CF_Item_EverydayBonus_Model, and its status decides whether the user is logged out,
 * shown the bonus or shown a message. Errors while reading the reply and network failures end in
 * the same timeout popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_DailyLogin;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Item_EverydayBonus_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveDailyLogin_Async {

    public final Activity activity;
    public final CF_AESCipher cipher;

    /**
     * Creating the object is what sends the request; there is nothing further to call. Date and
     * Day are forwarded to the server unchanged.
     */
    public CF_SaveDailyLogin_Async(CF_DailyLogin activity, String Date, String Day) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GFIHA", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("QJPCN9E", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("KKDIDKL", Date);
            jsonObject.put("RIJKSPJ", Day);

            jsonObject.put("PQIEUYA", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("ERDCGHK", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("RTFGERT", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("JSJDJQP", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("VBGXMS", Build.MODEL);
            jsonObject.put("VBOSREL", Build.VERSION.RELEASE);
            jsonObject.put("LDJFNYIK", getAndroidId(activity));
            // The same random number goes into the encrypted body and, as a string, into the
            // call's separate argument, so both carry a matching value.
            int random = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", random);
            String encryptString = CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString()));
            // The stored userToken is sent both inside the encrypted body and as its own argument
            // to saveDailyBonus.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class).saveDailyBonus(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), encryptString);
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_ApisResponse apisResponse = response.body();
                    try {
                        // The loader is dismissed before decrypting, so it closes even when the
                        // body is null or decryption throws.
                        CF_Common.dismissProgressLoader();

                        byte[] plainText = cipher.decrypt(apisResponse.getEncrypt());
                        String json = new String(plainText);
                        CF_Item_EverydayBonus_Model model = new Gson().fromJson(json, CF_Item_EverydayBonus_Model.class);
                        // Status "5" logs the user out and skips everything else, including the
                        // token update below; a null status throws and lands in the catch.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                            // The stored token is replaced only by a non-blank one, so a reply
                            // without a token keeps the current one.
                            if (!CF_Common.isBlank(model.getUserToken()))
                                CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());

                            // Inside the callback, activity is the captured CF_DailyLogin
                            // constructor parameter, which shadows the Activity field, so its
                            // screen methods need no cast. Statuses "1", "2" and "3" show the
                            // bonus, "0" shows the server's message, and any other status shows
                            // nothing.
                            if (model.getStatus().equals("1") || model.getStatus().equals("2") || model.getStatus().equals("3")) {
                                activity.showDailyBonus(model);
                            } else if (model.getStatus().equals("0")) {
                                activity.showMessage("Daily Login", model.getMessage());
                            }
                            if (!CF_Common.isBlank(model.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while reading the reply, such as a null body, is routed
                        // through onFailure, so the user sees the same popup as for a network
                        // error.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader; every other failure shows the fixed
                    // message.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),  "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request throws, no call is enqueued and only the
            // loader is closed.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID string, which is sent inside the request body.
     */
    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
