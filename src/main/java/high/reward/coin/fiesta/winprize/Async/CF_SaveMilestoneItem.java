/*
 * Claims or updates a milestone item with the server on construction and applies the reply to
 * whichever milestone screen started it. The constructor shows a loader, encrypts a JSON body
 * holding the user, the given type and item id, and device details, then enqueues saveMilestone.
 * The same cipher instance decrypts the reply into CF_Item_Milestones_Model. On status "1" the
 * list adapter or details screen is updated and an in-app broadcast announces the item id.
 * Statuses "0" and "2" show the server's message, and "5" logs the user out. Network failures show
 * a timeout popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemDetails;
import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_SaveMilestoneItem {

    /**
     * Declared as Activity; the callback instead uses the FragmentActivity constructor parameter
     * it captures, which shadows this field.
     */
    public final Activity activity;
    public final CF_AESCipher cipher;
    /**
     * Kept so the success broadcast can name the item the request was for.
     */
    public final String itemId;

    /**
     * type and ModelID are forwarded to the server as given; ModelID is also kept as itemId.
     */
    public CF_SaveMilestoneItem(FragmentActivity activity, String type, String ModelID) {
        this.activity = activity;
        this.itemId = ModelID;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GHH6BDJ", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("3KOG34", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("WJU2UHN", type);
            jsonObject.put("JAVDQ6J", ModelID);

            jsonObject.put("FVGDFGD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("DFGDFG", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("IHXW9V", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("Q234423", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("FWQE77", Build.MODEL);
            jsonObject.put("9OD6OW", getAndroidId(activity));
            // The random value is placed in the body and passed again as a string argument, so
            // both carry the same number.
            int random = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", random);
            // The stored userToken goes both in the encrypted body and in the call's token
            // argument.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class).saveMilestone(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<CF_ApisResponse>() {
                @Override
                public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
                    CF_ApisResponse apisResponse = response.body();
                    try {
                        // Dismissing before decrypting means the loader closes even if the body is
                        // null or cannot be decoded.
                        CF_Common.dismissProgressLoader();

                        byte[] plainText = cipher.decrypt(apisResponse.getEncrypt());
                        String json = new String(plainText);

                        CF_Item_Milestones_Model model = new Gson().fromJson(json, CF_Item_Milestones_Model.class);
                        // Status "5" logs out and skips every other step, including saving a new
                        // token.
                        if (model.getStatus().equals("5")) {
                            CF_Common.logoutAndResetPrefs(activity);
                        } else {
                            CF_AdsUtils.adFailUrl = model.getAdFailUrl();

                            if (!CF_Common.isBlank(model.getUserToken()))
                                CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());

                            // The captured parameter is a FragmentActivity, so the concrete screen
                            // is picked by instanceof: the list updates its adapter and the
                            // details screen redraws. Any other activity gets no screen update,
                            // but the broadcast is still sent.
                            if (model.getStatus().equals("1")) {
                                if (activity instanceof CF_MilestoneItemList) {
                                    ((CF_MilestoneItemList) activity).binding.adapter.changeMilestoneValues(model);
                                } else if (activity instanceof CF_MilestoneItemDetails) {
                                    ((CF_MilestoneItemDetails) activity).showMilestoneDetails(model);
                                }
                                // setPackage limits the intent to this app, and it carries the
                                // item id with status "1" for receivers of LIVE_MILESTONE_RESULT.
                                CF_AppController.app.sendBroadcast(new Intent("LIVE_MILESTONE_RESULT").setPackage(CF_AppController.app.getPackageName()).putExtra("id", itemId).putExtra("status", "1"));

                            } else if (model.getStatus().equals("0") || model.getStatus().equals("2")) {
                                // Statuses "0" and "2" show the server's message; any status other
                                // than 0, 1, 2 and 5 changes nothing on screen.
                                CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),  model.getMessage(), false);
                            }

                            // A non-blank trigger name from the reply fires a Firebase In-App
                            // Messaging event for any status other than "5".
                            if (!CF_Common.isBlank(model.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        // Errors while reading the reply are only printed; no popup appears here.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
                    CF_Common.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        // Only a call that was not cancelled shows this popup.
                        CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),  "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If the body cannot be built or encrypted, no call is made and the loader is closed.
            e.printStackTrace();
            CF_Common.dismissProgressLoader();
        }
    }

    /**
     * Returns the ANDROID_ID setting used in the request body.
     */
    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
