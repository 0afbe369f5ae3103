/*
 * Requests referral data from the server as soon as an instance is constructed. The constructor
 * shows a progress loader, builds a JSON body from stored prefs and device fields, and enqueues a
 * Retrofit call. The reply's encrypted payload is decrypted with this instance's cipher and parsed
 * into a referral model. Depending on its status, the model is handed to the CF_Refer screen,
 * shown as a popup, or used to log the user out. The loader is dismissed on a reply, on a failure,
 * and when building the request throws.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_Refer;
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

public class CF_GetRefer_Async {

    /**
     * Kept so the callback can still reach the screen for popups, logout and data delivery after
     * the request returns.
     */
    public final Activity activity;
    /**
     * Each request builds its own cipher, and the same instance later decrypts the reply.
     */
    public final CF_AESCipher cipher;

    public CF_GetRefer_Async(Activity activity) {

        this.activity = activity;

        cipher = new CF_AESCipher();

        try {

            CF_Common.showProgressLoader(activity);

            JSONObject mainObj = new JSONObject();

            mainObj.put("SNSY8BSKU", CF_SharedPrefs.getInstance().getString("userId"));
            // The stored userToken goes both into the body and as the first call argument. A
            // non-blank token in the reply replaces it for later requests.
            mainObj.put("WEWERE", CF_SharedPrefs.getInstance().getString("userToken"));
            mainObj.put("JSJAYNLND", CF_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("FGHNGN", Build.MODEL);
            mainObj.put("DFSDFD", Build.VERSION.RELEASE);
            mainObj.put("NXJSNUM", CF_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("CCNJWHIKK", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("DHJJFDJK", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            // The device identifier is read from the platform's secure settings on every call
            // rather than from prefs.
            mainObj.put("RFST6SVU8", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Random value sent both in the body and as a request parameter
            int random = CF_Common.getRandomInt(1, 1000000);
            mainObj.put("RANDOM", random);

            CF_ApiInterface apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            // The JSON string is passed as is, with the token and random value as separate
            // arguments. How they travel is set by getReferralAsync's declaration.
            apiInterface.getReferralAsync(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), mainObj.toString()).enqueue(new Callback<CF_ApisResponse>() {

                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {

                    CF_ApisResponse objResult = response.body();

                    try {

                        CF_Common.dismissProgressLoader();

                        // A null body (such as an error status) or a failed decrypt throws here;
                        // the catch hands it to onFailure, which shows its popup. The loader is already
                        // dismissed above because that call runs first.
                        CF_ReferResponse_Model objData = new Gson().fromJson(new String(cipher.decrypt(objResult.getEncrypt())), CF_ReferResponse_Model.class);

                        // Status "5" only logs out. The ad URL, token update and in-app trigger
                        // below are skipped. A null status throws here and ends in the failure
                        // popup.
                        if (objData.getStatus().equals("5")) {

                            CF_Common.logoutAndResetPrefs(activity);
                        } else {

                            // This is a static field shared with the ad code. It is overwritten on
                            // every reply that is not a logout, with null if the reply carries
                            // none.
                            CF_AdsUtils.adFailUrl = objData.getAdFailUrl();

                            // A blank token in the reply keeps the current one, so a reply without
                            // a token does not wipe the session.
                            if (!CF_Common.isBlank(objData.getUserToken())) {
                                CF_SharedPrefs.getInstance().setString("userToken", objData.getUserToken());
                            }

                            if (objData.getStatus().equals("1")) {

                                // Statuses "1" and "2" both deliver the model. If the calling
                                // screen is not CF_Refer, the data is dropped without notice. Any
                                // other status shows nothing.
                                if (activity instanceof CF_Refer) {
                                    ((CF_Refer) activity).setReferData(objData);
                                }

                            } else if (objData.getStatus().equals("0")) {

                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), objData.getMessage(), false);
                            } else if (objData.getStatus().equals("2")) {

                                if (activity instanceof CF_Refer) {
                                    ((CF_Refer) activity).setReferData(objData);
                                }
                            }

                            if (!CF_Common.isBlank(objData.getTigerInApp())) {
                                // Fires a Firebase In-App Messaging event named by the server, for
                                // any reply that is not a logout.
                                FirebaseInAppMessaging.getInstance().triggerEvent(objData.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Calling the failure handler directly makes a parse or decrypt error show
                        // the same connection popup as a network error.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();

                    // A cancelled call ends without a popup, with only the loader dismissed.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Reached if building the JSON or the call throws before it is enqueued. The loader is
            // closed, but no popup tells the user.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
