/*
 * Fetches the user's withdrawal options from the server and routes the decrypted answer to the
 * screen that asked for them. Constructing the object starts the work. It shows the shared
 * progress loader, builds a JSON block of user and device data from shared preferences and the
 * system, and enqueues the Retrofit call with a CF_GetWithdraw_Callback. On a reply, that callback
 * calls parseResponse, which closes the loader, decrypts and parses the reply and acts on its
 * status code. The cipher made here is kept so the same instance decrypts the reply.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_ChooseRedeem;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

public class CF_GetWithdraw_Async {

    /**
     * Hosts the loader and popups, and receives the options only when it is a CF_WithdrawList.
     */
    public final Activity activity;
    public final CF_AESCipher cipher;

    public CF_GetWithdraw_Async(final Activity activity) {

        this.activity = activity;
        // Created before the request is queued, so parseResponse always finds it set.
        cipher = new CF_AESCipher();
        try {

            // This loader is closed at the start of parseResponse, in the callback's onFailure, or
            // in the catch below if building the request throws.
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            // The same value is sent to the server as the call's second argument, in string form.
            int randomInt = CF_Common.getRandomInt(1, 1000000);

            jsonObject.put("RANDOM", randomInt);

            CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            JSONObject jsonObjectUserData = new JSONObject();
            // Keys are the server's field names and are used as they stand; the values come from
            // shared preferences, Settings.Secure and Build.
            jsonObjectUserData.put("HAQIU8EN", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObjectUserData.put("NPJERUI2", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObjectUserData.put("QXZJSTE6", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObjectUserData.put("DRBXZRMH", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObjectUserData.put("FFVRT", Build.MODEL);
            jsonObjectUserData.put("YYDJKKS", Build.VERSION.RELEASE);
            jsonObjectUserData.put("ZQSXJBB", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObjectUserData.put("CPSVLUD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObjectUserData.put("ATWQZND", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObjectUserData.put("HSPIWQMX", CF_Common.isInstalledFromStore(activity));
            jsonObjectUserData.put("HREX1GK", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Passed separately as the first call argument.
            String userToken = CF_SharedPrefs.getInstance().getString("userToken");

            // The user data block goes as its JSON string, the third argument.
            Call<CF_ApisResponse> call = apiService.getWithdrawalType(userToken, String.valueOf(randomInt), jsonObjectUserData.toString());
            // enqueue returns at once, so the constructor finishes before any reply is handled;
            // the result arrives later through the callback.
            call.enqueue(new CF_GetWithdraw_Callback(this, activity));
        } catch (Exception e) {
            // Reached if building the JSON or the call throws; the loader closes and no message is
            // shown.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }


    // Decrypts the server reply and hands the withdraw options to the list screen
    void parseResponse(@NonNull CF_ApisResponse cfApisResponse) {

        try {

            // Closed first, so every path out of this method, the catch included, leaves the
            // loader hidden.
            CF_Common.dismissProgressLoader();
            // If the HTTP body was null or the cipher text is bad, this throws. The catch below
            // shows the failure message.
            String stringData = new String(cipher.decrypt(cfApisResponse.getEncrypt()));

            Gson gson = new Gson();
            CF_ChooseRedeem cfChooseRedeem = gson.fromJson(stringData, CF_ChooseRedeem.class);

            // Status "5" logs the user out, resets preferences and skips every later step,
            // including the token update and the in-app event. A null status throws here and ends
            // in the catch message.
            if(cfChooseRedeem.getStatus().equals("5"))
                CF_Common.logoutAndResetPrefs(activity);
            else {
                // Static field shared with the ad code; it is overwritten with whatever the reply
                // holds on every reply that is not a logout.
                CF_AdsUtils.adFailUrl = cfChooseRedeem.getAdFailUrl();

                // The stored token is replaced only when the reply carries a non-blank one;
                // otherwise the old token stays.
                if (!CF_Common.isBlank(cfChooseRedeem.getUserToken()))
                    CF_SharedPrefs.getInstance().putString("userToken", cfChooseRedeem.getUserToken());


                if (cfChooseRedeem.getStatus().equals("1")) {
                    // If another kind of activity started the request, a status "1" reply changes
                    // nothing on screen.
                    if (activity instanceof CF_WithdrawList)
                        ((CF_WithdrawList) activity).setWithdrawData(cfChooseRedeem);
                } else if (cfChooseRedeem.getStatus().equals("0")) {
                    // Statuses "0" and "2" both show the server's message. Any status other than
                    // "0", "1", "2" and "5" shows nothing.
                    CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), cfChooseRedeem.getMessage(), false);
                } else if (cfChooseRedeem.getStatus().equals("2")) {
                    CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), cfChooseRedeem.getMessage(), false);
                }

                // Runs for every status except "5", so a message popup and an in-app message can
                // appear together.
                if (!CF_Common.isBlank(cfChooseRedeem.getTigerInApp())){
                    FirebaseInAppMessaging.getInstance().triggerEvent(cfChooseRedeem.getTigerInApp());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Same text as the callback's network-failure popup, so a reply that cannot be read
            // looks like a timeout to the user.
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
