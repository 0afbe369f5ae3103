/*
 * Builds an encrypted scan-and-pay request from the given country code, address, distance, payment
 * type and coordinates, plus stored user values and device details. It enqueues the request
 * through Retrofit's scanAndPay call. No progress loader is shown here, and CF_ScanAndPay_Callback
 * does not dismiss one either. The callback decrypts the reply with this object's cipher, so the
 * request and the reply share one CF_AESCipher instance.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import high.reward.coin.fiesta.winprize.Activity.CF_ScanAndPay;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

public class CF_ScanAndPay_Async {
    public final Activity activity;
    /**
     * Read back by CF_ScanAndPay_Callback to decrypt the reply.
     */
    public final CF_AESCipher cipher;

    public CF_ScanAndPay_Async(CF_ScanAndPay activity, String countryCode, String address, String distance, String paymentType,
                               String latitude, String longitude) {
        this.activity = activity;
        cipher = new CF_AESCipher();

        try {
            JSONObject jsonObject = new JSONObject();

            // All six parameters are stored as given. JSONObject.put removes the key for a null
            // value, so a null parameter is left out of the body rather than sent.
            jsonObject.put("ZXCDF", countryCode);
            jsonObject.put("TRQA23", address);
            jsonObject.put("YU78IK", distance);
            jsonObject.put("CV64HJK", paymentType);
            jsonObject.put("NMJU89IK", latitude);
            jsonObject.put("RT5GBN", longitude);
            jsonObject.put("ASX4CVB", CF_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("DV6JMK", CF_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("CVBNYHFFD", CF_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("TY6JKLO", Build.MODEL);
            jsonObject.put("IUSGHDG", Build.VERSION.RELEASE);
            jsonObject.put("DGUISD", CF_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ASFGY", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("AWEGI87", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("EDCVBHJN", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Sent twice: inside the encrypted body and as the plain second argument of the call.
            int randInt = CF_Common.getRandomInt(1, 1000000);
            jsonObject.put("RANDOM", randInt);

            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);

            cfai.scanAndPay(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randInt), CF_AESCipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new CF_ScanAndPay_Callback(this, activity));

        } catch (Exception e) {
            // A setup failure is only logged; no callback runs, so the screen receives no
            // response.
            e.printStackTrace();
        }
    }
}
