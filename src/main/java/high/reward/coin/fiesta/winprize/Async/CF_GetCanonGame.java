/*
 * Starts the canon-game data request as soon as it is constructed. It shows the loader, builds a
 * JSON body of user, device and app-usage fields, encrypts it to hex with its own cipher and
 * enqueues it with CF_GetCanonGame_Callback. That callback hides the loader and decrypts the reply
 * with the same cipher. The token argument depends on the isLogin flag.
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
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

public class CF_GetCanonGame {
    public final CF_AESCipher cipher;
    public final Activity activity;

    public CF_GetCanonGame(final Activity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            JSONObject params = new JSONObject();
            params.put("P8H5VDY7", CF_SharedPrefs.getInstance().getString("userId"));
            params.put("GBFDGBD", CF_SharedPrefs.getInstance().getString("userToken"));
            params.put("YTUHTY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("GHFDG", CF_SharedPrefs.getInstance().getString("AdID"));
            params.put("ADSFGD", Build.MODEL);
            params.put("DSFSFA", Build.VERSION.RELEASE);
            params.put("GHBFGH", CF_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("SADEWSD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("SDAFFBV", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("THTRRVD", CF_Common.isInstalledFromStore(activity));
            params.put("SDFGVSD", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Sent twice, as RANDOM inside the encrypted body and as the plain second argument;
            // for 731 the body carries "RANDOM":731 and the argument is "731".
            int random = CF_Common.getRandomInt(1, 1000000);
            params.put("RANDOM", random);
            // A logged-in user sends the stored userToken; otherwise CF_ConstantsValues.getToken()
            // is sent, while the body still carries whatever userToken is stored.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
                    .getCanonGame(CF_SharedPrefs.getInstance().getBoolean("isLogin") ? CF_SharedPrefs.getInstance().getString("userToken") : CF_ConstantsValues.getToken(), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(params.toString())));
            call.enqueue(new CF_GetCanonGame_Callback(this, activity));

        } catch (Exception e) {
            // Reached only if building, encrypting or enqueuing fails; no callback will run, so
            // the loader is hidden here.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
