/*
 * Builds one JSON object from the offer id and type, values read from CF_SharedPrefs and device
 * details. It encrypts the object's string form with a new CF_AESCipher and posts the hex result
 * through Retrofit's saveWatchVideo call. The progress loader shown at the start stays up for the
 * callback to dismiss; here it is dismissed only when an exception is thrown. The callback keeps a
 * reference to this object and decrypts the reply with its cipher, so one cipher instance serves
 * both the request and the reply.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import high.reward.coin.fiesta.winprize.Activity.CF_VideoWatchesList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

/**
 * Sends one watched-video offer to the server as an encrypted JSON payload. The request starts
 * from the constructor, and the result comes back through CF_SaveWatchVideo_Callback.
 */
public class CF_SaveWatchVideo_Async {
    public final Activity activity;
    /**
     * Kept as a field rather than a local because CF_SaveWatchVideo_Callback decrypts the reply
     * with request.cipher.
     */
    public final CF_AESCipher cipher;

    public CF_SaveWatchVideo_Async(CF_VideoWatchesList activity, String offerId, String offerType) {
        this.activity = activity;
        cipher = new CF_AESCipher();

        try {
            CF_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SSGNNJYHHJ", offerType);
            jsonObject.put("GBDCGDQG8H", offerId);
            jsonObject.put("PONVXDHIY", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("GGJAJJKI", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("BDPPOKBGG", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("342342", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("SDFDSF", Build.MODEL);
            jsonObject.put("TRYHC", Build.VERSION.RELEASE);
            jsonObject.put("SXCCS", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("DSSDD", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("CVSDCSD", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("FGVFR", CF_Common.isInstalledFromStore(activity));

            // The value from getRandomInt(1, 1000000) goes inside the encrypted body under RANDOM
            // and also as the plain second argument of the call, so both copies carry the same
            // number.
            int randInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randInt);

            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            cfai.saveWatchVideo(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randInt), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new CF_SaveWatchVideo_Callback(this, activity));

        } catch (Exception e) {
            // When setup throws, no callback is enqueued, so the loader shown above has to be
            // closed here.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
