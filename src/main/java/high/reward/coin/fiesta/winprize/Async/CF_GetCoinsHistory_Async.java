/*
 * Requests one page of coin history for a category as soon as it is constructed and hands the
 * reply to CF_GetCoinsHistory_Callback. The category is kept in a field because the callback uses
 * it to choose which screen and tab receive the data. The cipher field is what the callback
 * decrypts the reply with. The loader shown here is hidden by the callback, or here if setup
 * fails.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

public class CF_GetCoinsHistory_Async {
    public final CF_AESCipher cipher;
    public final Activity activity;
    /**
     * The callback matches this against "27", "13" and "16"; any other value goes to the
     * CF_CoinsHistory screen.
     */
    public final String category;

    public CF_GetCoinsHistory_Async(final Activity activity, String Category, String CurrentPage) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        category = Category;
        try {
            CF_Common.showProgressLoader(activity);
            JSONObject params = new JSONObject();
            params.put("POIU8H", CF_SharedPrefs.getInstance().getString("userId"));
            params.put("SDFHJKI", CF_SharedPrefs.getInstance().getString("userToken"));
            // CurrentPage is sent as the string it was given.
            params.put("6GJHG9K", CurrentPage);
            params.put("RFVVS8", Category);
            params.put("7YGHS2S", CF_SharedPrefs.getInstance().getString("AdID"));
            params.put("SJ8HS9JS", Build.MODEL);
            params.put("THYJUI", Build.VERSION.RELEASE);
            params.put("4FUI9HD", CF_SharedPrefs.getInstance().getString("dataFor"));
            params.put("SYDKWT", CF_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("JSS93SJ", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("FA7YPAG", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("QWEFGHF", CF_Common.isInstalledFromStore(activity));
            params.put("DSCGCB", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            int random = CF_Common.getRandomInt(1, 1000000);
            params.put("RANDOM", random);
            // Here params.toString() is passed directly as the third argument, and the token
            // argument is the stored userToken whether or not the user is logged in.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
                    .getPointHistory(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), params.toString());
            call.enqueue(new CF_GetCoinsHistory_Callback(this, activity));
        } catch (Exception e) {
            // Only setup failures land here; once enqueued, the callback is responsible for the
            // loader.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
