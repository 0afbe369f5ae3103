/*
 * Decrypts the encrypt field of the scan-and-pay reply with the request's cipher and maps the text
 * to CF_FinalWithdrawPointsResponse_Model. After the status 5 logout check, it stores the ad-fail
 * URL and any new token and passes the model to CF_ScanAndPay whatever its status, leaving status
 * handling to the activity. Parse errors are only logged, and network failures show a popup unless
 * the call was cancelled.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ScanAndPay;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_FinalWithdrawPointsResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_ScanAndPay_Callback implements Callback<CF_ApisResponse> {
    public final CF_ScanAndPay_Async request;
    public final Activity activity;

    public CF_ScanAndPay_Callback(CF_ScanAndPay_Async request, CF_ScanAndPay activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        // A null body throws inside dataParsing and is only logged, so the activity gets no call
        // in that case.
        dataParsing(response.body());
    }

    @Override
    public final void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // A cancelled call ends without a popup.
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name),
                    "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                    false);
        }
    }

    private void dataParsing(CF_ApisResponse resp) {
        Activity activity = request.activity;
        try {
            String response = new String(request.cipher.decrypt(resp.getEncrypt()));
            CF_FinalWithdrawPointsResponse_Model mModel = new Gson().fromJson(response, CF_FinalWithdrawPointsResponse_Model.class);

            // Logout returns before the activity is notified, so onScanAndPayResponse never
            // receives a status 5 model.
            if (mModel.getStatus().equals("5")) {
                CF_Common.logoutAndResetPrefs(activity);
                return;
            }

            CF_AdsUtils.adFailUrl = mModel.getAdFailUrl();

            // A non-blank returned token is stored for later requests; a blank one keeps the
            // current value.
            if (!CF_Common.isBlank(mModel.getUserToken())) {
                CF_SharedPrefs.getInstance().putString("userToken", mModel.getUserToken());
            }

            ((CF_ScanAndPay) activity).onScanAndPayResponse(mModel);

            // Runs only after the activity has handled the model.
            if (!CF_Common.isBlank(mModel.getTigerInApp())) {
                FirebaseInAppMessaging.getInstance().triggerEvent(mModel.getTigerInApp());
            }

        } catch (Exception e) {
            // No popup is shown from this catch block, so a reply that fails to parse leaves the
            // screen unchanged.
            e.printStackTrace();
        }
    }
}
