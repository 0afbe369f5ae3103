/*
 * Handles the reply to the alphabet-game request. It hides the progress loader, decrypts the
 * encrypt field with the requesting object's cipher and parses the JSON into CF_Alphabet_Model
 * with Gson. It then acts on status: it records the ad-fail URL, refreshes the stored token when
 * one is sent, may pass the model to the CF_ArrangeABCD screen and fires the named in-app event.
 * Network errors and exceptions in onResponse both end in onFailure.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeABCD;
import high.reward.coin.fiesta.winprize.Models.CF_Alphabet_Model;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetAlphabetLater_Callback implements Callback<CF_ApisResponse> {
    /**
     * Both fields hold the same Activity, because CF_GetAlphabetLater passes its own activity;
     * onResponse reads it through alphabetLater, onFailure through the field.
     */
    final CF_GetAlphabetLater alphabetLater;
    final Activity activity;

    CF_GetAlphabetLater_Callback(CF_GetAlphabetLater alphabetLater, Activity activity) {
        this.alphabetLater = alphabetLater;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        try {
            // Retrofit gives a null body for a non-2xx reply; the getEncrypt call below then
            // throws, and the catch routes that to onFailure.
            CF_ApisResponse apisResponse = response.body();
            CF_Common.dismissProgressLoader();
            String response_received = new String(alphabetLater.cipher.decrypt(apisResponse.getEncrypt()));
            CF_Alphabet_Model model = new Gson().fromJson(response_received, CF_Alphabet_Model.class);
            // The logout branch skips the token, ad-fail URL and in-app event updates.
            if (model.getStatus().equals("5")) CF_Common.logoutAndResetPrefs(alphabetLater.activity);
            else {
                // adFailUrl is static on CF_AdsUtils and the other callbacks write it too, so the
                // latest non-logout reply decides its value.
                CF_AdsUtils.adFailUrl = model.getAdFailUrl();
                if (!CF_Common.isBlank(model.getUserToken()))
                    CF_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                // Statuses "1", "0" and "2" do the same thing. Any other status skips
                // setAlphabetData but still runs the in-app trigger. The cast throws if the
                // activity is not a CF_ArrangeABCD, and the catch hands it to onFailure.
                if (model.getStatus().equals("1")) {
                    ((CF_ArrangeABCD) alphabetLater.activity).setAlphabetData(model);
                } else if (model.getStatus().equals("0")) {
                    ((CF_ArrangeABCD) alphabetLater.activity).setAlphabetData(model);
                } else if (model.getStatus().equals("2")) {
                    ((CF_ArrangeABCD) alphabetLater.activity).setAlphabetData(model);
                }
                // Fires only when the server names an event; Firebase In-App Messaging receives it
                // as a trigger.
                if (!CF_Common.isBlank(model.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                }
            }
        } catch (Exception e) {
            // Decrypt, parse or cast errors go to onFailure, which shows its popup.
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // Hidden here too because a network failure reaches this method without passing through
        // onResponse.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(
                    R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
