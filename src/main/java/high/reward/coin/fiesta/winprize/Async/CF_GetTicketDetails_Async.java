/*
 * Requests the details of one support ticket by id and hands the decrypted reply back to the
 * calling screen. The constructor does all the work. It shows the progress loader, builds a JSON
 * body from the id, stored session values and device fields, and enqueues a Retrofit call. The
 * callback decrypts the reply's encrypt field with the same cipher instance, parses it into a
 * CF_QA_Model and acts on its status. The loader shown at the start is dismissed on each path that
 * ends the request: failure, reply, or an exception while building the call.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ContactUs;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_QA_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetTicketDetails_Async {
    /**
     * Kept in a field so the anonymous callback can still decrypt the reply after the constructor
     * has returned.
     */
    public final CF_AESCipher cipher;
    /**
     * Held for the callback, which uses it to show popups and to log out, and to deliver the
     * result when it is a CF_ContactUs.
     */
    public final Activity activity;

    public CF_GetTicketDetails_Async(Activity activity, String id) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            // Shown before anything can throw, so the outer catch has to dismiss it if building
            // the body or the call fails.
            CF_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("WEEYSDFVXCV", id);
            jsonObject.put("ZXBVNNMKLJ", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("SDFSDF", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("RTYYUT", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("SDFSASDA", Build.MODEL);
            jsonObject.put("LJKSDF", Build.VERSION.RELEASE);
            jsonObject.put("VBVFDGDFG", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("XCZSDEAR", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("CVNMKJL", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("XCFDFHF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Drawn with bounds 1 and 1000000. The same value goes both into the body and into a
            // separate call argument, so a draw of 4821 appears in both places.
            int randomInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randomInt);

            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            // Unlike the other requests here, the body is passed as plain JSON text without
            // encryption. The stored user token travels both as the first argument and inside the
            // body.
            cfai.getTicketDetails(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(randomInt),jsonObject.toString()).enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    // A call the caller cancelled ends silently. Any other failure shows the same
                    // timeout message, including exceptions forwarded from onResponse.
                    if (!call.isCanceled())
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }

                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // body() is null on a non-2xx reply, so the next dereference throws and lands
                    // in the catch below, which hands it to onFailure.
                    CF_ApisResponse baseResponse = response.body();
                    try {
                        // Dismissed first so the loader closes even if decryption or parsing
                        // throws on the next lines.
                        CF_Common.dismissProgressLoader();

                        // The reply carries only an encrypted payload. Decrypting it yields JSON
                        // bytes, which new String decodes with the platform default charset.
                        byte[] decrypt = cipher.decrypt(baseResponse.getEncrypt());
                        String json = new String(decrypt);
                        CF_QA_Model model = new Gson().fromJson(json, CF_QA_Model.class);
                        // Status "5" logs the user out and skips the token and result handling,
                        // but the in-app trigger below is still checked. A null status throws and
                        // is routed to onFailure.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            // Stored in a static field that the ads code reads. Every reply that
                            // is not a logout overwrites it, even with null.
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                            // A blank token leaves the stored one in place, and a non-blank one
                            // replaces it for later requests.
                            if (!CF_Common.isBlank(model.getUserToken())) {
                                CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            }

                            // Only status "1" delivers the model, and only when the activity is a
                            // CF_ContactUs. Any other status, for example "0", shows the server's
                            // message instead.
                            if (model.getStatus().equals("1")) {
                                if (activity instanceof CF_ContactUs) {
                                    ((CF_ContactUs) activity).onTicketDetailsLoaded(model);
                                }
                            } else {
                                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                        }

                        // Runs after every parsed reply, including a logout. A non-blank name
                        // fires that Firebase In-App Messaging event.
                        if (!CF_Common.isBlank(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Forwarding makes an unreadable reply behave like a network failure: the
                        // loader is dismissed again and the timeout popup is shown.
                        onFailure(call, e2);
                    }
                }
            });

        } catch (Exception exception) {
            // Only failures before enqueue land here, so the loader is closed but no message is
            // shown.
            CF_Common.dismissProgressLoader();
            exception.printStackTrace();
        }
    }
}
