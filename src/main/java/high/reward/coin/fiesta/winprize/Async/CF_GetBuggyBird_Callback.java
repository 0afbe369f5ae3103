/*
 * Receives the encrypted Buggy Bird reply, hides the loader, decrypts the reply with the
 * requesting CF_GetBuggyBird's cipher and parses it with Gson into CF_Color_Model before routing.
 * Exceptions in onResponse are only printed, unlike onFailure, which shows a popup, so a reply
 * that cannot be read leaves the user with no message.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_BuggyBird;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_Color_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decodes the Buggy Bird settings: status "1" goes to the CF_BuggyBird screen, "5" logs out, and
 * any other status shows the server message and closes the screen.
 */
class CF_GetBuggyBird_Callback implements Callback<CF_ApisResponse> {
    final CF_GetBuggyBird buggyBird;
    final Activity activity;

    CF_GetBuggyBird_Callback(CF_GetBuggyBird buggyBird, Activity activity) {
        this.buggyBird = buggyBird;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        // body() is read outside the try, but a null body only throws at getEncrypt below, inside
        // the try and after the loader is hidden.
        CF_ApisResponse apisResponse = response.body();
        try {
            CF_Common.dismissProgressLoader();
            CF_Color_Model model = new Gson().fromJson(new String(buggyBird.cipher.decrypt(apisResponse.getEncrypt())), CF_Color_Model.class);
            if (model.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                // Returning here skips the ad-fail URL, token update and in-app event that every
                // other status gets.
                return;
            }
            // Static state on CF_AdsUtils shared with the other callbacks, replaced by each reply
            // that is not a logout.
            CF_AdsUtils.adFailUrl = model.getAdFailUrl();
            if (!CF_Common.isBlank(model.getUserToken()))
                CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
            // The cast assumes the requesting screen is CF_BuggyBird; any other Activity throws
            // ClassCastException, which the catch only prints.
            if (model.getStatus().equals("1")) {
                ((CF_BuggyBird) activity).setBuggyBirdData(model);
            } else {
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), true);
            }
            // Runs for status "1" and for the message case alike.
            if (!CF_Common.isBlank(model.getTigerInApp()))
                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // The loader is hidden first, so it closes even for a cancelled call.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
