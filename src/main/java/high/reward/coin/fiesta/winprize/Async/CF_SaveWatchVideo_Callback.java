/*
 * Decrypts the encrypt field of the reply with the cipher held by the originating
 * CF_SaveWatchVideo_Async and maps the text with Gson to CF_WatchVideo_Model. The status string
 * decides the outcome: 5 logs out and resets prefs before anything else is stored, 1 hands the
 * model to CF_VideoWatchesList, and 0 and 2 show the server message. Network failures go through
 * onFailure, which dismisses the loader and shows nothing for a cancelled call.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_VideoWatchesList;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WatchVideo_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the save-watch-video request. Any decoding or parsing error is caught and
 * answered with the failure message, so a bad reply never reaches the activity.
 */
class CF_SaveWatchVideo_Callback implements Callback<CF_ApisResponse> {
    public final CF_SaveWatchVideo_Async request;
    public final Activity activity;

    public CF_SaveWatchVideo_Callback(CF_SaveWatchVideo_Async request, CF_VideoWatchesList activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        // The body is passed on unchecked. If it is null, dataParsing fails inside its try block
        // and shows the failure message.
        dataParsing(response.body());
    }

    @Override
    public final void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // Dismissed before the cancel check, so the loader also closes when the call was cancelled
        // and no popup follows.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                    "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                    false);
        }
    }

    private void dataParsing(CF_ApisResponse resp) {
        // Read from the request rather than the field; both come from the same CF_VideoWatchesList
        // passed to the request's constructor.
        Activity activity = request.activity;
        try {
            // Dismissing first means the loader closes on every path through this method,
            // including the logout return and the catch block.
            CF_Common.dismissProgressLoader();
            String response = new String(request.cipher.decrypt(resp.getEncrypt()));
            CF_WatchVideo_Model mModel = new Gson().fromJson(response, CF_WatchVideo_Model.class);

            // Status 5 returns early, so adFailUrl, the stored token and the in-app trigger are
            // left untouched for a logged-out session.
            if (mModel.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }

            // Overwritten on every reply that gets past the logout check.
            CF_AdsUtils.adFailUrl = mModel.getAdFailUrl();

            // A blank token leaves the stored one in place. A non-blank one replaces it, and later
            // requests read it from prefs for their header and body.
            if (!CF_Common.isBlank(mModel.getUserToken())) {
                CF_SharedPrefs.getInstance().putString("userToken", mModel.getUserToken());
            }

            if (mModel.getStatus().equals("1")) {
                // The instanceof check skips the call for any other activity type; the request
                // constructor accepts only CF_VideoWatchesList.
                if (activity instanceof CF_VideoWatchesList) {
                    ((CF_VideoWatchesList) activity).onWatchVideoSaved(mModel);
                }

            } else if (mModel.getStatus().equals("0")) {
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), mModel.getMessage(), false);

            } else if (mModel.getStatus().equals("2")) {
                // Status 2 is handled the same as 0. Any status other than 0, 1, 2 and 5 gets no
                // popup or activity call.
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), mModel.getMessage(), false);
            }

            // Runs after every status except 5, unknown ones included, when the reply names an
            // in-app event.
            if (!CF_Common.isBlank(mModel.getTigerInApp())) {
                FirebaseInAppMessaging.getInstance().triggerEvent(mModel.getTigerInApp());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Also reached for a null body, a null status, cipher text that fails to decrypt or
            // JSON that Gson cannot map.
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
