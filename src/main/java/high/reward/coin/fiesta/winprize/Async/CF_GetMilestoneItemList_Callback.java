/*
 * Handles the milestone reply: it dismisses the loader, decrypts the payload with the request's
 * cipher, parses it with Gson and branches on the status string. Status "5" logs out and stops.
 * Otherwise the ad fail URL and any new token are stored, then "1" or "2" pushes the model into a
 * CF_MilestoneItemList screen and "0" shows the server message. A Firebase in-app event named by
 * the reply is triggered last, and any exception on this path is routed to onFailure.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemList;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetMilestoneItemList_Callback implements Callback<CF_ApisResponse> {
    public final CF_GetMilestoneItemList request;
    /**
     * Same object as request.activity; onResponse reads the request's copy and onFailure reads
     * this field.
     */
    public final Activity activity;

    public CF_GetMilestoneItemList_Callback(CF_GetMilestoneItemList request, FragmentActivity fragmentActivity) {
        this.request = request;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        Activity activity = request.activity;
        try {
            CF_Common.dismissProgressLoader();
            // A null body or null decrypted fields throw inside the try block. They go to onFailure,
            // and the loader is already dismissed by then.
            String encryptedData = response.body().getEncrypt();
            String data = new String(request.cipher.decrypt(encryptedData));
            CF_Item_Milestones_Model milestones_model = new Gson().fromJson(data, CF_Item_Milestones_Model.class);
            String status = milestones_model.getStatus();
            // Logout returns before anything else is stored, so that reply's ad fail URL, token
            // and in-app event are not used.
            if (status.equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }
            // A static field read by ad code; each parsed reply that is not a logout overwrites
            // it, even with null.
            CF_AdsUtils.adFailUrl = milestones_model.getAdFailUrl();
            // A blank token keeps the one already in prefs; a non-blank one replaces it for the
            // next request.
            if (!CF_Common.isBlank(milestones_model.getUserToken()))
                CF_SharedPrefs.getInstance().putString("userToken", milestones_model.getUserToken());
            if (status.equals("1") || status.equals("2")) {
                // Activities of other types get no update. The model is assigned before refresh()
                // so refresh runs with the new model in place. The help video link then decides
                // whether its view is shown, and the adapter receives the same model.
                if (activity instanceof CF_MilestoneItemList) {
                    ((CF_MilestoneItemList) activity).milestonesModel = milestones_model;
                    ((CF_MilestoneItemList) activity).refresh();
                    ((CF_MilestoneItemList) activity).helpVideoUrl = ((CF_MilestoneItemList) activity).milestonesModel.getHelpVideoUrl();
                    ((CF_MilestoneItemList) activity).helpVideoView.setVisibility(CF_Common.isBlank(((CF_MilestoneItemList) activity).helpVideoUrl) ? View.GONE : View.VISIBLE);
                    ((CF_MilestoneItemList) activity).listHolder.adapter.setData(((CF_MilestoneItemList) activity).milestonesModel);
                }
            } else if (status.equals("0")) {
                // Status "0" shows the reply's message; statuses other than 0, 1, 2 and 5 change
                // nothing on screen.
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), milestones_model.getMessage(), false);
            }
            if (!CF_Common.isBlank(milestones_model.getTigerInApp()))
                FirebaseInAppMessaging.getInstance().triggerEvent(milestones_model.getTigerInApp());
        } catch (Exception e) {
            e.printStackTrace();
            // An exception after part of the screen update, for example in setData, still leads to
            // the timeout popup.
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        CF_Common.dismissProgressLoader();
        // Canceled calls end without a popup; every other failure shows the same connection
        // message whatever t holds.
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
