/*
 * Handles the canon-game reply: it hides the loader, decrypts the encrypt field with the
 * requester's cipher and parses CF_CanonGame_Model with Gson. Status "5" logs out and stops there.
 * Any other status refreshes the shared ad-fail URL and token, hands the model to the screen if it
 * is a CF_BreakGlassStart and fires the in-app event. Exceptions in onResponse and network errors
 * both end in onFailure.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_BreakGlassStart;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_CanonGame_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetCanonGame_Callback implements Callback<CF_ApisResponse> {
    final CF_GetCanonGame canonGame;
    final Activity activity;

    CF_GetCanonGame_Callback(CF_GetCanonGame canonGame, Activity activity) {
        this.canonGame = canonGame;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        try {
            CF_ApisResponse apisResponse = response.body();
            CF_Common.dismissProgressLoader();
            String response_received = new String(canonGame.cipher.decrypt(apisResponse.getEncrypt()));
            CF_CanonGame_Model model = new Gson().fromJson(response_received, CF_CanonGame_Model.class);
            if (model.getStatus().equals("5")) CF_Common.logoutAndResetPrefs(canonGame.activity);
            else {
                CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                if (!CF_Common.isBlank(model.getUserToken()))
                    CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                // The instanceof check makes the screen update optional: from any other Activity
                // the reply still updates token and ad state but reaches no screen. The status
                // value is not checked before the hand-off.
                if ((canonGame.activity instanceof CF_BreakGlassStart)) {
                    ((CF_BreakGlassStart) canonGame.activity).setCanonGameData(model);
                }
                if (!CF_Common.isBlank(model.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Sends decrypt, parse and null-body errors to the same popup a network failure shows.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(
                    R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
