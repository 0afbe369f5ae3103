/*
 * Reports a newly installed package to a tracking URL taken from the cached home response. The
 * JSON stored under HomeData is parsed into CF_MainResponse for the URL, pid and offer id. Those
 * are combined with the package name, ad id, this app's package name, the Android ID and an IP
 * address into a plain, unencrypted callApi request. The callback only logs a Firebase event when
 * a response arrives.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import retrofit2.Call;

public class CF_SendNewAppPackage_Async {
    public final Context context;

    public CF_SendNewAppPackage_Async(MainActivity context, String packageName) {
        this.context = context;

        try {
            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            // If HomeData is missing, Gson returns null and the getter calls below throw;
            // malformed JSON throws here. In both cases the catch below ends the request.
            CF_MainResponse mModel = new Gson().fromJson(CF_SharedPrefs.getInstance().getString("HomeData"),
                    CF_MainResponse.class);
            Call<JsonObject> call = cfai.callApi(mModel.getPackageInstallTrackingUrl(), mModel.getPid(),
                    mModel.getOffer_id(), packageName, CF_SharedPrefs.getInstance().getString("AdID"),
                    CF_AppController.app.getPackageName(), Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID), CF_Common.getIpAddress2(context));

            call.enqueue(new CF_SendNewAppPackage_Callback(this));

        } catch (Exception e) {
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

}
