/*
 * Handles the more-apps reply: it dismisses the loader, decrypts the payload with the request's
 * cipher and parses it into CF_MoreApps_Model. Status "5" logs out and stops. Otherwise the ad
 * fail URL and any new token are saved, "1" hands the model to the CF_MoreApps screen, and "0" or
 * "2" shows the server message. An in-app event named in the reply is triggered after that.
 * Exceptions go to onFailure, which shows a timeout message unless the call was canceled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_MoreApps;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_MoreApps_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetMoreApps_Callback implements Callback<CF_ApisResponse> {
    public final CF_GetMoreApps_Async request;
    /**
     * Same object as request.activity; only onFailure reads this field.
     */
    public final Activity activity;

    public CF_GetMoreApps_Callback(CF_GetMoreApps_Async request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        Activity activity = request.activity;
        try {
            CF_Common.dismissProgressLoader();
            // Decryption or parsing errors, including a null body, are caught and go to onFailure.
            String encryptedData = response.body().getEncrypt();
            String data = new String(request.cipher.decrypt(encryptedData));
            CF_MoreApps_Model moreApps_model = new Gson().fromJson(data, CF_MoreApps_Model.class);
            String status = moreApps_model.getStatus();
            // Logout returns before the token, ad fail URL or in-app event are touched.
            if (status.equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }
            // A static value shared with ad code, replaced by each parsed reply that is not a
            // logout.
            CF_AdsUtils.adFailUrl = moreApps_model.getAdFailUrl();
            if(!CF_Common.isBlank(moreApps_model.getUserToken()))
                CF_SharedPrefs.getInstance().putString("userToken", moreApps_model.getUserToken());
            // The cast assumes the activity is a CF_MoreApps; any other activity throws here, and
            // the reply is then reported through onFailure.
            if (moreApps_model.getStatus().equals("1")) {
                ((CF_MoreApps) activity).loadApps(moreApps_model);
            } else if (moreApps_model.getStatus().equals("0")) {
                // Statuses "0" and "2" show the same message popup; values other than 0, 1, 2 and
                // 5 show nothing.
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), moreApps_model.getMessage(), false);
            } else if (moreApps_model.getStatus().equals("2")) {
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), moreApps_model.getMessage(), false);
            }
            // Runs for statuses 0, 1 and 2 alike, after the screen update or popup.
            if(!CF_Common.isBlank(moreApps_model.getTigerInApp()))
                FirebaseInAppMessaging.getInstance().triggerEvent(moreApps_model.getTigerInApp());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        CF_Common.dismissProgressLoader();
        // A canceled call only dismisses the loader, with no popup.
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
