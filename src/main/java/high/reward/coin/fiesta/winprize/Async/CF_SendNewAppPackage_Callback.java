/*
 * Finishes the install-tracking request by logging a CoinFiesta_Package_Install Firebase event
 * when any HTTP response arrives, whatever its status code.
 */
package high.reward.coin.fiesta.winprize.Async;

import com.google.gson.JsonObject;

import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CF_SendNewAppPackage_Callback implements Callback<JsonObject> {
    public final CF_SendNewAppPackage_Async request;

    public CF_SendNewAppPackage_Callback(CF_SendNewAppPackage_Async request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        installedPackageSuccessFirebase();
    }

    // Failures of the install tracking call are ignored.
    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
    }

    private void installedPackageSuccessFirebase() {
        try {
            // Uses the MainActivity stored on the request as the context. An exception thrown
            // while logging is caught and printed.
            CF_Common.logFirebaseEvent(request.context, "CoinFiesta_Package_Install", "Package Installed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
