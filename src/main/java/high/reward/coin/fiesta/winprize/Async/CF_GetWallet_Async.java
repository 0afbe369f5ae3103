/*
 * Sends one encrypted getWalletData request from its constructor, with the same loader handling,
 * cipher use and reply order as the other requests. On status "1" it writes the non-blank balances
 * to CF_SharedPrefs and then calls showBalance, which reads them back from the prefs, not from the
 * reply. As a result, a field missing from a reply leaves the last stored balance on screen.
 * showBalance is static and is also used where only the stored balances need redrawing. It skips
 * the update if the activity is finishing, and it refreshes the points badge only once home data
 * exists.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WalletBalance_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the balances of the home header. Status "1" stores the coin balance ("EarnedPoints")
 * and the task balance ("TaskBalance") and shows them in MainActivity's header.
 */
public class CF_GetWallet_Async {

    public final Activity activity;
    /**
     * Kept so the callback decrypts with the instance that encrypted the body.
     */
    public final CF_AESCipher cipher;

    public CF_GetWallet_Async(MainActivity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Shown before the call and dismissed once on every path below.
            CF_Common.showProgressLoader(activity);
            // The same random value goes inside the encrypted body and as a plain request argument.
            int random = CF_Common.getRandomInt(1, 1000000);
            JSONObject jsonObject = CF_Common.standardRequestBody(activity, random);
            String token = CF_Common.requestToken();
            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            apiInterface.getWalletData(token, String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString()))).enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    try {
                        // Dismissed before parsing, so a parse error cannot leave the loader up.
                        CF_Common.dismissProgressLoader();
                        // A null body or a failed decrypt throws here and is only logged.
                        CF_WalletBalance_Model model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), CF_WalletBalance_Model.class);
                        // Returns before the token or balances are stored.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        }
                        // Overwritten on every reply that is not a logout.
                        CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                        if (!CF_Common.isBlank(model.getUserToken()))
                            CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());

                        if (model.getStatus().equals("1")) {
                            // A blank balance keeps the stored value, so the header does not go
                            // empty.
                            if (!CF_Common.isBlank(model.getEarningPoint()))
                                CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                            // The task balance is handled separately, so one balance can update
                            // while the other is blank.
                            if (!CF_Common.isBlank(model.getTaskBalance()))
                                CF_SharedPrefs.getInstance().putString("TaskBalance", model.getTaskBalance());
                            // Runs after both writes, so the header reads the fresh values.
                            showBalance(activity);
                        } else if (model.getStatus().equals("0")) {
                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                        }

                        if (!CF_Common.isBlank(model.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A cancelled call only dismisses the loader.
                    if (!call.isCanceled())
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    /**
     * Shows the stored balances in the header, as MainActivity.onResume does.
     */
    public static void showBalance(MainActivity activity) {
        // A finishing activity gets no update.
        if (activity.isFinishing())
            return;
        // The text comes from prefs via getBalance, not from the reply.
        activity.balanceText.setText(CF_SharedPrefs.getInstance().getBalance());
        // Shown only for a logged-in user. If getBalanceText returns "20", the text is " + 20".
        if (CF_SharedPrefs.getInstance().getBoolean("isLogin"))
            activity.taskBalanceText.setText(" + " + CF_Common.getBalanceText());
        // homeData is null until the home reply has been bound, and the badge needs it.
        if (activity.homeData != null)
            activity.updatePointsBadge();
    }
}
