package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;

import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import org.json.JSONObject;

/**
 * Fetches the Buggy Bird settings as soon as it is constructed; CF_GetBuggyBird_Callback hands them to
 * the CF_BuggyBird screen. A guest sends the guest token.
 */
public class CF_GetBuggyBird {
    public final CF_AESCipher cipher;
    public final Activity activity;

    public CF_GetBuggyBird(Activity activity) {
        this.activity = activity;
        cipher = new CF_AESCipher();
        try {
            CF_Common.showProgressLoader(activity);
            // The same random value goes inside the encrypted body and as a plain request argument.
            int random = CF_Common.getRandomInt(1, 1000000);
            JSONObject body = CF_Common.standardRequestBody(activity, random);
            CF_ApiClient.getRetrofit().create(CF_ApiInterface.class)
                    .getBuggyBird(CF_Common.requestToken(), String.valueOf(random), CF_AESCipher.bytesToHex(cipher.encrypt(body.toString())))
                    .enqueue(new CF_GetBuggyBird_Callback(this, activity));
        } catch (Exception e) {
            CF_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
