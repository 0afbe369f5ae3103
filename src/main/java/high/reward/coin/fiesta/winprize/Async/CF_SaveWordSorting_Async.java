/*
 * Packs the word-sorting answer into a JSON object together with the stored user id, token, ad id,
 * app version, open counters and device details. It encrypts the object with a new CF_AESCipher
 * and enqueues it through Retrofit's saveWordSorting call. The progress loader stays up until
 * CF_SaveWordSorting_Callback dismisses it, or until an exception during setup is caught here. The
 * callback decrypts the reply with this object's cipher, so that instance must stay with the
 * request.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeWords;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

/**
 * Sends a word-sorting answer to the server encrypted. The reply is handled by
 * CF_SaveWordSorting_Callback.
 */
public class CF_SaveWordSorting_Async {
    public final Activity activity;
    /**
     * Read by the callback, which decrypts the server reply with this same instance.
     */
    public final CF_AESCipher cipher;

    public CF_SaveWordSorting_Async(CF_ArrangeWords activity, String words) {
        this.activity = activity;
        cipher = new CF_AESCipher();

        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("QEJWII6B", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("WGHG8HB", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("SHJ7USJ", words);
            jsonObject.put("CVFVDF", Build.MODEL);
            jsonObject.put("WH7UGB", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("DFGE4T", CF_Common.isInstalledFromStore(activity));
            jsonObject.put("FVDFVD", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("SWSQSD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("WWEWR", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("FSDTER", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));


            // The same random value is sent inside the encrypted JSON and as the plain second
            // parameter; for example, 4821 appears in both places.
            int randInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randInt);

            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            cfai.saveWordSorting(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randInt), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new CF_SaveWordSorting_Callback(this, activity));

        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the loader shown above, because no callback will run when setup fails.
            CF_Common.dismissProgressLoader();
        }
    }
}
