/*
 * Handles the reply to the word-sorting save. It decrypts the encrypt field with the request's
 * cipher, parses the text into CF_WordSorting_Model and acts on the status. Status 5 logs out and
 * stops. Otherwise it stores the ad-fail URL, LastSpinIndex and any new token, sends statuses 1
 * and 2 to CF_ArrangeWords and shows the server message for 0. Any exception while parsing ends in
 * the generic failure popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeWords;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WordSorting_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_SaveWordSorting_Callback implements Callback<CF_ApisResponse> {
    public final CF_SaveWordSorting_Async request;
    public final Activity activity;

    public CF_SaveWordSorting_Callback(CF_SaveWordSorting_Async request, CF_ArrangeWords activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        // A null body makes dataParsing throw inside its try block, so the failure message shows.
        dataParsing(response.body());
    }

    @Override
    public final void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // Dismissed before the cancel check, so a cancelled call still closes the loader, only
        // without the popup.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                    "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                    false);
        }
    }

    private void dataParsing(CF_ApisResponse resp) {
        Activity activity = request.activity;
        try {
            // Done before decrypting, so the loader closes on every path through this method, the
            // catch block included.
            CF_Common.dismissProgressLoader();
            String response = new String(request.cipher.decrypt(resp.getEncrypt()));
            CF_WordSorting_Model mModel = new Gson().fromJson(response, CF_WordSorting_Model.class);

            // Returning here skips every store below, so a logged-out session receives no new
            // token, spin index or ad-fail URL.
            if (mModel.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }

            CF_AdsUtils.adFailUrl = mModel.getAdFailUrl();

            // Reset to -1 on every reply that passes the logout check, whatever its status.
            CF_SharedPrefs.getInstance().putInt("LastSpinIndex", -1);

            if (!CF_Common.isBlank(mModel.getUserToken())) {
                CF_SharedPrefs.getInstance().putString("userToken", mModel.getUserToken());
            }

            // Status 2 counts as saved here, and the cast has no instanceof guard. The activity is
            // a CF_ArrangeWords because the request constructor accepts only that type.
            if (mModel.getStatus().equals("1") || mModel.getStatus().equals("2")) {
                ((CF_ArrangeWords) activity).onWordSortingSaved(mModel);

            } else if (mModel.getStatus().equals("0")) {
                CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), mModel.getMessage(), false);
            }

            // Fired after any status except 5, once the activity has been notified or the message
            // shown.
            if (!CF_Common.isBlank(mModel.getTigerInApp())) {
                FirebaseInAppMessaging.getInstance().triggerEvent(mModel.getTigerInApp());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Also reached for a null body or status, cipher text that fails to decrypt or JSON
            // that Gson cannot map.
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
