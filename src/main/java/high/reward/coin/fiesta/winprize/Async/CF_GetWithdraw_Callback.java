/*
 * Retrofit callback that passes a withdraw reply back to the CF_GetWithdraw_Async that sent it.
 * When the call fails, it closes the loader and warns the user.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import androidx.annotation.NonNull;

import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_GetWithdraw_Callback implements Callback<CF_ApisResponse> {
    public final CF_GetWithdraw_Async async;
    public final Activity activity;

    public CF_GetWithdraw_Callback(CF_GetWithdraw_Async async, Activity activity) {
        this.async = async;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
        // Retrofit gives a null body for unsuccessful HTTP responses; parseResponse then throws
        // inside its try and shows its failure message.
        async.parseResponse(response.body());
    }

    @Override
    public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable t) {
        CF_Common.dismissProgressLoader();
        // A cancelled call only closes the loader, with no popup.
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
