package high.reward.coin.fiesta.winprize.Async;

import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every path in this callback ends in throw null, which raises a NullPointerException on the
 * callback thread.
 */
class CF_GetBuggyBird$1 implements Callback<CF_ApisResponse> {

    @Override
    public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
        CF_ApisResponse apisResponse = response.body();
        throw null;
    }

    @Override
    public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
        // The loader is hidden before the throw, so it closes even for a cancelled call.
        CF_Common.dismissProgressLoader();
        if (!call.isCanceled()) {
            throw null;
        }
    }
}
