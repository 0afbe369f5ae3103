/*
 * Builds the more-apps request from the ANDROID_ID, the stored FCM registration id, ad id, user id
 * and open counters, the device model, the OS release and whether the app was installed from the
 * store. It enqueues the request through Retrofit's getMoreAppsData while a progress loader shows.
 * The JSON is passed as plain text. The cipher created here is used by CF_GetMoreApps_Callback to
 * decrypt the reply.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

/**
 * Sends the more-apps request from the constructor. CF_GetMoreApps_Callback handles the reply using
 * this object's cipher.
 */
public class CF_GetMoreApps_Async {

    public final Activity activity;
    /**
     * Read by the callback through this object to decrypt the response.
     */
    public final CF_AESCipher cipher;

    public CF_GetMoreApps_Async(final Activity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try{
            CF_Common.showProgressLoader(activity);
            JSONObject inputjsonObject = new JSONObject();
            inputjsonObject.put("DJMYLAB", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            inputjsonObject.put("MBMRT", CF_SharedPrefs.getInstance().getString("FCMregId"));
            inputjsonObject.put("UEUH3HD", CF_SharedPrefs.getInstance().getString("AdID"));
            inputjsonObject.put("VDSFGVER", Build.MODEL);
            inputjsonObject.put("WERFVG", Build.VERSION.RELEASE);
            inputjsonObject.put("JH4KPLU", CF_SharedPrefs.getInstance().getString("AppVersion"));
            inputjsonObject.put("EHEU37N", CF_SharedPrefs.getInstance().getInt("totalOpen"));
            inputjsonObject.put("JEE4NJD", CF_SharedPrefs.getInstance().getInt("todayOpen"));
            inputjsonObject.put("FVDGVRF", CF_Common.isInstalledFromStore(activity));
            inputjsonObject.put("SLNJDT8", CF_SharedPrefs.getInstance().getString("userId"));
            // The same random number goes in the body's RANDOM field and, as a string, as the
            // second call argument; for example, 73 goes as 73 and "73".
            int random = CF_Common.getRandomInt(1,1000000);
            inputjsonObject.put("RANDOM", random);
            CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
            // The token is read from prefs when the call is made, so a token saved by an earlier
            // reply is sent.
            cfai.getMoreAppsData(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(random), inputjsonObject.toString()).enqueue(new CF_GetMoreApps_Callback(this, activity));
        } catch (Exception e) {
            // Only failures before or during queuing land here; the loader is closed so it does
            // not stay up.
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
    
}
