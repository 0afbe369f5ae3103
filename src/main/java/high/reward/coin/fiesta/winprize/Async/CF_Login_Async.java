/*
 * Sends the Google account's profile and the referral code in an encrypted login request as soon
 * as it is constructed. The constructor shows the progress loader, adds the account fields to the
 * standard body built around a random value, encrypts it to hex and enqueues the call. The
 * callback dismisses the loader and decrypts and parses the reply. It logs out on status "5";
 * otherwise it records the ad-fail URL, branches on the status and then fires a non-blank in-app
 * trigger event. A network failure shows a timeout popup unless the call was cancelled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Login_Model;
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
 * Logs in with the Google account that the sign-in returned and the referral code of the login
 * screen. Status "1" stores the user that every other request sends (userId, userToken, isLogin,
 * UserDetails, EarnedPoints) and opens MainActivity with "isFromLogin"; "0" shows the message.
 */
public class CF_Login_Async {

    public final CF_MyLogin activity;
    /**
     * The same cipher decrypts the reply to the request it encrypted.
     */
    public final CF_AESCipher cipher;

    public CF_Login_Async(CF_MyLogin activity, GoogleSignInAccount account) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            // The same random value goes inside the encrypted body and as a plain request argument.
            int random = CF_Common.getRandomInt(1, 1000000);
            JSONObject jsonObject = CF_Common.standardRequestBody(activity, random);
            jsonObject.put("googleId", account.getId());
            jsonObject.put("email", account.getEmail());
            // getGivenName and getFamilyName can return null, and JSONObject.put with a null value
            // leaves the key out of the body.
            jsonObject.put("firstName", account.getGivenName());
            jsonObject.put("lastName", account.getFamilyName());
            // A missing photo becomes an empty string, so the profileImage key is always present.
            jsonObject.put("profileImage", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
            // A null referral code is sent as an empty string; otherwise surrounding spaces are
            // trimmed, so " AB12 " goes out as "AB12".
            jsonObject.put("referralCode", activity.loginRequest.referralCode == null ? "" : activity.loginRequest.referralCode.trim());
            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            apiInterface.login(CF_Common.requestToken(), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString()))).enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    try {
                        CF_Common.dismissProgressLoader();
                        // A null body or a failed decrypt throws here and is only logged.
                        CF_Login_Model model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), CF_Login_Model.class);
                        // Checked first, so a status "5" reply stores no user data and leaves the
                        // ad-fail URL as it was.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        }
                        CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                        // Any status other than "1" and "5" shows the server message, not only
                        // "0".
                        if (model.getStatus().equals("1")) {
                            CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
                            prefs.putString("userId", model.getUserId());
                            // Unlike the token refresh in the other requests, this token is stored
                            // even when blank.
                            prefs.putString("userToken", model.getUserToken());
                            // The user details are stored as JSON text written by Gson.
                            prefs.putString("UserDetails", new Gson().toJson(model.getUserDetails()));
                            prefs.putString("EarnedPoints", model.getEarningPoint());
                            // isLogin is written after the user fields it depends on.
                            prefs.putBoolean("isLogin", true);
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("isFromLogin", true);
                            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task with
                            // the login screen removed, so Back does not return to it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                        }

                        // Runs on success and failure alike, after the activity may already have
                        // been finished above.
                        if (!CF_Common.isBlank(model.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    if (!call.isCanceled())
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // Reached when building or encrypting the request throws before it is sent; the loader
            // closes and nothing is shown.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
