/*
 * Collects the stored user id, token, ad id and open counters, plus the device model, OS release
 * and ANDROID_ID, into a JSON object. It encrypts that object with a fresh CF_AESCipher and
 * enqueues it through Retrofit's getMilestonesData while a progress loader shows. The same cipher
 * instance reaches CF_GetMilestoneItemList_Callback through this object, so the reply is decrypted
 * by the cipher that encrypted the request. An exception while building or queuing the call
 * dismisses the loader.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

/**
 * Builds, encrypts and sends the milestone list request as soon as it is constructed; the reply is
 * handled by CF_GetMilestoneItemList_Callback, which uses this object's cipher and activity.
 */
public class CF_GetMilestoneItemList {

    public final Activity activity;
    /**
     * Public so the callback can decrypt the reply with this same instance; each request creates
     * its own cipher.
     */
    public final CF_AESCipher cipher;

    public CF_GetMilestoneItemList(final FragmentActivity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            JSONObject inputjsonObject = new JSONObject();
            inputjsonObject.put("YDND5GSJ", CF_SharedPrefs.getInstance().getString("userId"));
            inputjsonObject.put("DGDFG", CF_SharedPrefs.getInstance().getString("userToken"));
            inputjsonObject.put("AZXXZ", CF_SharedPrefs.getInstance().getString("AdID"));
            inputjsonObject.put("XAZSX", Build.MODEL);
            inputjsonObject.put("SXCSDS", Build.VERSION.RELEASE);
            inputjsonObject.put("SDCDEF", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputjsonObject.put("XZCZF", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputjsonObject.put("CZXZAZX", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputjsonObject.put("VFGTV", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The number is sent twice: as the RANDOM field inside the encrypted body and as its
            // decimal string beside the token. For example, 4821 goes as 4821 in the JSON and
            // "4821" as the second call argument.
            int random = CF_Common.getRandomInt(1,1000000);
            inputjsonObject.put("RANDOM", random);
            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The body is the JSON text, encrypted and then hex-encoded. The token argument is
            // read from prefs at this moment, so a token saved by an earlier reply is the one
            // sent.
            cfai.getMilestonesData(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(inputjsonObject.toString()))).enqueue(new CF_GetMilestoneItemList_Callback(this, activity));

        } catch (Exception e) {
            // Reached when building or queuing fails; dismissing here keeps the loader shown above
            // from staying on screen.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
