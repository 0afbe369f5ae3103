/*
 * Sends one request for alphabet-game data as soon as the object is constructed, and hands the
 * reply to CF_GetAlphabetLater_Callback. The constructor shows the progress loader, builds a JSON
 * body from shared preferences, device settings and build info, encrypts it with the cipher field
 * and enqueues the call. The callback later hides the loader and decrypts the reply with that same
 * cipher, so nothing has to be called after construction.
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

public class CF_GetAlphabetLater {
    /**
     * The callback decrypts the reply with this same instance through alphabetLater.cipher, so it
     * must stay the object that encrypted the request.
     */
    public final CF_AESCipher cipher;
    public final Activity activity;

    public CF_GetAlphabetLater(final Activity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            JSONObject params = new JSONObject();
            params.put("AHBTK", CF_SharedPrefs.getInstance().getString("userId"));
            params.put("SDHCV", CF_SharedPrefs.getInstance().getString("userToken"));
            params.put("NUY8IKJ4", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("ERGTJUDYH", CF_SharedPrefs.getInstance().getString("FCMregId"));
            params.put("BHFGHN", CF_SharedPrefs.getInstance().getString("AdID"));
            params.put("BNYH0GF", Build.MODEL);
            params.put("GBFHTD", Build.VERSION.RELEASE);
            params.put("KJIOOMB", CF_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("DRT54R6", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("WSER34", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("JUHNGX3", CF_Common.isInstalledFromStore(activity));
            params.put("D3ASEF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same value is sent twice, as RANDOM inside the encrypted body and as the plain
            // second argument; for 48213 the body carries "RANDOM":48213 and the argument is
            // "48213".
            int random = CF_Common.getRandomInt(1, 1000000);
            params.put("RANDOM", random);
            // The body goes out as hex text: params.toString() is encrypted to bytes and
            // bytesToHex turns them into the third string argument.
            Call<CF_ApisResponse> call = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
                    .getAlphabetData(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(params.toString())));
            call.enqueue(new CF_GetAlphabetLater_Callback(this, activity));

        } catch (Exception e) {
            // Reached only if building, encrypting or enqueuing fails; no callback will run then,
            // so the loader has to be hidden here.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
