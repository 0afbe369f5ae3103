/*
 * Fetches the details of the task given by task_id as soon as it is constructed. It shows a
 * progress loader, fills a JSON body with stored user values, the task id and device details, and
 * enqueues the call with that JSON text. The reply's encrypted payload is decrypted and parsed
 * into a task-data model. The model's status selects logout, delivery to a CF_TaskDetails activity
 * or a message popup. Exceptions after the reply arrives go to onFailure, which hides the loader
 * and shows a connection popup unless the call was cancelled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_TaskData_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetTaskData_Async {

    /**
     * The cipher is used only to decrypt the reply, since the request body is sent as plain JSON
     * text.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;

    /**
     * task_id is placed into the body unchanged, with no check for null or empty values.
     */
    public CF_GetTaskData_Async(final Activity activity, String task_id) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {

            CF_Common.showProgressLoader(activity);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("ZDG76BDJ", CF_SharedPrefs.getInstance().getString("userId"));
            jsonBody.put("AZSQXE", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonBody.put("CDJDO6H", task_id);
            jsonBody.put("IBGFGE3", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonBody.put("SE35FH", Build.MODEL);
            jsonBody.put("H5TSDXV", Build.VERSION.RELEASE);
            jsonBody.put("QNCMC78", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonBody.put("WHDMMC8", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonBody.put("SJKPLETB", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonBody.put("LPJAVCZR", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // One random value between 1 and 1000000 goes both into the body and into the separate
            // call argument.
            int random = CF_Common.getRandomInt(1, 1000000);
            jsonBody.put("RANDOM", random);

            CF_ApiInterface cf_apiInterface = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The third argument is the JSON text from toString(), not a cipher output, while the
            // token and random value are also passed on their own.
            Call<CF_ApisResponse> call = cf_apiInterface.getTaskDetails(CF_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(random), jsonBody.toString());

            call.enqueue(new Callback<CF_ApisResponse>() {
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    // A null body from an unsuccessful reply makes obj.getEncrypt() throw below,
                    // which sends it to onFailure.
                    CF_ApisResponse obj = response.body();

                    try {
                        // Dismissing the loader first means a decrypt or parse exception below is
                        // passed to onFailure and does not leave the loader showing.
                        CF_Common.dismissProgressLoader();


                        String decrypted = new String(cipher.decrypt(obj.getEncrypt()));
                        CF_TaskData_Model model = new Gson().fromJson(decrypted, CF_TaskData_Model.class);


                        // Status 5 logs out and returns before any other field is used; a null
                        // status throws and goes to onFailure.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                            return;
                        }

                        // This overwrites the static value shared through CF_AdsUtils on every
                        // reply that is not status 5.
                        CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                        // The stored token is replaced only when the reply carries a non-blank
                        // one.
                        if (!CF_Common.isBlank(model.getUserToken())) {
                            CF_SharedPrefs.getInstance().setString("userToken", model.getUserToken());
                        }

                        // Status 1 reaches the activity only when it is a CF_TaskDetails;
                        // otherwise the model is dropped with no popup, and the loader is already
                        // hidden.
                        if (model.getStatus().equals("1")) {
                            if(activity instanceof CF_TaskDetails){
                                ((CF_TaskDetails)activity).onTaskDataLoaded(model);
                            }

                        } else if (model.getStatus().equals("0")) {
                            // Statuses 0 and 2 show the same popup with the flag false, and any
                            // other status except 5 shows nothing.
                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                                    model.getMessage(), false);
                        } else if (model.getStatus().equals("2")) {

                            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                                    model.getMessage(), false);

                        }

                        // This runs after any status except 5, independent of which branch above
                        // was taken.
                        if (!CF_Common.isBlank(model.getTigerInApp())) {
                            // Trigger the Firebase In-App Messaging event sent by the server
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // The failure path hides the loader again and shows the connection popup
                        // for a payload that cannot be decrypted or parsed.
                        onFailure(call, ex);
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable throwable) {
                    CF_Common.dismissProgressLoader();
                    // Cancelled calls skip the popup.
                    if (!call.isCanceled()) {
                        CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            // This catches errors while building the body or creating the call; the loader is
            // hidden, but the user sees no message and no request is made.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }




}
