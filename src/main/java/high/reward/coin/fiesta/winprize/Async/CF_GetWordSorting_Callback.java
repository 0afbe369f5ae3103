/*
 * Retrofit callback that hands a word-sorting reply to the CF_GetWordSorting_Async that sent it.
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

class CF_GetWordSorting_Callback implements Callback<CF_ApisResponse> {
    public final CF_GetWordSorting_Async async;
    public final Activity activity;

    public CF_GetWordSorting_Callback(CF_GetWordSorting_Async async, Activity activity) {
        this.async = async;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<CF_ApisResponse> call, @NonNull Response<CF_ApisResponse> response) {
        // For unsuccessful HTTP responses Retrofit gives a null body, which makes parseResponse
        // throw and show its failure message.
        async.parseResponse(response.body());
    }

    @Override
    public void onFailure(@NonNull Call<CF_ApisResponse> call, @NonNull Throwable t) {
        CF_Common.dismissProgressLoader();
        // A cancelled call closes the loader silently, with no popup.
        if (!call.isCanceled()) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
