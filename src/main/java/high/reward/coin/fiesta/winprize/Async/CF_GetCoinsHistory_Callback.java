/*
 * Handles a coin-history reply by decrypting it with the requester's cipher, parsing
 * CF_CoinHistory_Model with Gson and sending it to the screen that matches the requested category.
 * Status "5" logs out. Any other status first stores the ad-fail URL, a refreshed token and the
 * EarnedPoints value. After that, status "1" or "2" delivers the data, "0" shows the server
 * message, and the in-app event fires last. Exceptions in onResponse are only printed, while
 * network failures get a popup from onFailure.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_CoinsHistory;
import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemList;
import high.reward.coin.fiesta.winprize.Activity.CF_ReferCoinsHistory;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetCoinsHistory_Callback implements Callback<CF_ApisResponse> {
    final CF_GetCoinsHistory_Async historyAsync;
    final Activity activity;

    CF_GetCoinsHistory_Callback(CF_GetCoinsHistory_Async historyAsync, Activity activity) {
        this.historyAsync = historyAsync;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        try {
            CF_ApisResponse apisResponse = response.body();
            CF_Common.dismissProgressLoader();
            String response_received = new String(historyAsync.cipher.decrypt(apisResponse.getEncrypt()));
            CF_CoinHistory_Model coin_history_model = new Gson().fromJson(response_received, CF_CoinHistory_Model.class);

            // These locals hold the Activity and category the request was made with; the Activity
            // is the same object as the activity field.
            Activity activity = historyAsync.activity;
            String category = historyAsync.category;
            if (coin_history_model.getStatus().equals("5")) CF_Common.logoutAndResetPrefs(activity);
            else {
                CF_AdsUtils.adFailUrl = coin_history_model.getAdFailUrl();
                if (!CF_Common.isBlank(coin_history_model.getUserToken()))
                    CF_SharedPrefs.getInstance().putString("userToken", coin_history_model.getUserToken());
                // Stored for every status except "5" and before the status is checked, so even a
                // "0" reply overwrites EarnedPoints.
                CF_SharedPrefs.getInstance().putString("EarnedPoints", coin_history_model.getEarningPoint());
                if (coin_history_model.getStatus().equals("1")) {
                    // Category "27" goes to CF_MilestoneItemList, which gets onHistoryLoaded
                    // before its view receives the data. Each cast throws ClassCastException if
                    // the screen does not match, and the catch only prints it.
                    if (category.equals("27")) {
                        ((CF_MilestoneItemList) activity).onHistoryLoaded();
                        ((CF_MilestoneItemList) activity).binding.historyView.setData(coin_history_model);
                    } else if (category.equals("13") || category.equals("16")) {
                        CF_ReferCoinsHistory history = (CF_ReferCoinsHistory) activity;
                        // Category "13" fills the first tab and "16" the second; onHistoryLoaded
                        // runs after the tab has its data.
                        if (category.equals("13")) {
                            history.binding.firstTabView.setData(coin_history_model);
                        } else {
                            history.binding.secondTabView.setData(coin_history_model);
                        }
                        history.onHistoryLoaded();
                    } else {
                        ((CF_CoinsHistory) activity).setHistoryData(coin_history_model);
                    }
                } else if (coin_history_model.getStatus().equals("0")) {
                    // Status "0" only shows the message; no screen receives the model.
                    CF_Common.showMessagePopup(activity, activity.getString(
                            R.string.app_name), coin_history_model.getMessage(), false);
                } else if (coin_history_model.getStatus().equals("2")) {
                    // Status "2" routes the model exactly as status "1" does.
                    if (category.equals("27")) {
                        ((CF_MilestoneItemList) activity).onHistoryLoaded();
                        ((CF_MilestoneItemList) activity).binding.historyView.setData(coin_history_model);
                    } else if (category.equals("13") || category.equals("16")) {
                        CF_ReferCoinsHistory history = (CF_ReferCoinsHistory) activity;
                        if (category.equals("13")) {
                            history.binding.firstTabView.setData(coin_history_model);
                        } else {
                            history.binding.secondTabView.setData(coin_history_model);
                        }
                        history.onHistoryLoaded();
                    } else {
                        ((CF_CoinsHistory) activity).setHistoryData(coin_history_model);
                    }
                }
                // Runs for every non-logout status, including "0" and any unlisted one.
                if (!CF_Common.isBlank(coin_history_model.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(coin_history_model.getTigerInApp());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // Hides the loader whether or not the call was cancelled; only a failure of a call that
        // was not cancelled shows the fixed message.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(
                    R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
