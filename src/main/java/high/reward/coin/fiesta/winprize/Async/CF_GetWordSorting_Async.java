/*
 * Requests a word-arranging puzzle from the server and passes the decrypted result to the
 * CF_ArrangeWords screen. The constructor shows the progress loader and gathers user and device
 * fields from shared preferences and the system into one JSON object. It encrypts that object with
 * the held cipher, hex-encodes it and enqueues the call with a CF_GetWordSorting_Callback. On a
 * reply, that callback calls parseResponse, which decrypts with the same cipher and then, by
 * status, logs out, updates the token, hands the data to the screen or shows the server's message.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeWords;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WordSorting_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

public class CF_GetWordSorting_Async {
   public final Activity activity;
   public final CF_AESCipher cipher;

   public CF_GetWordSorting_Async(final Activity activity) {
      this.activity = activity;
      this.cipher = new CF_AESCipher();

      try {
         CF_Common.showProgressLoader(activity);
         JSONObject jsonObject = new JSONObject();

         // Keys are the server's field names and are used as they stand.
         jsonObject.put("DNDIB7B", CF_SharedPrefs.getInstance().getString("userId"));
         jsonObject.put("CFVGB", CF_SharedPrefs.getInstance().getString("userToken"));
         jsonObject.put("SDFFGE", CF_SharedPrefs.getInstance().getString("FCMregId"));
         jsonObject.put("GHBGB", CF_SharedPrefs.getInstance().getString("AdID"));
         jsonObject.put("ASAAWE", Build.MODEL);
         jsonObject.put("GHJHJH", Build.VERSION.RELEASE);
         jsonObject.put("YUJYU", CF_SharedPrefs.getInstance().getString("AppVersion"));
         jsonObject.put("DSFSDG", CF_SharedPrefs.getInstance().getInt("totalOpen"));
         jsonObject.put("GRDES", CF_SharedPrefs.getInstance().getInt("todayOpen"));
         jsonObject.put("GTHGT", CF_Common.isInstalledFromStore(activity));
         jsonObject.put("NHGJTY ", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
         // Goes into the payload before encryption and is also passed in clear, as a string, in
         // the call's second argument.
         int randomInt = CF_Common.getRandomInt(1, 1000000);
         jsonObject.put("RANDOM", randomInt);
         CF_ApiInterface apiService = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
         // The whole payload, the random value included, is encrypted and sent as a hex string;
         // the token also travels unencrypted as the first argument.
         Call<CF_ApisResponse> call = apiService.getWordSorting(CF_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomInt), CF_AESCipher.bytesToHex(this.cipher.encrypt(jsonObject.toString())));
         // The constructor returns right after queueing; the reply is handled later through the
         // callback.
         call.enqueue(new CF_GetWordSorting_Callback(this, activity));
      } catch (Exception e) {
         // Reached if building or encrypting the payload throws; the loader closes without any
         // message.
         CF_Common.dismissProgressLoader();
         e.printStackTrace();
      }

   }

   // Decrypts the server reply and hands the word puzzle to the arrange-words screen
   void parseResponse(@NonNull CF_ApisResponse cfApisResponse) {
      try {
         // Closed before decryption, so the loader is gone on every path, the catch included.
         CF_Common.dismissProgressLoader();
         String stringData = new String(this.cipher.decrypt(cfApisResponse.getEncrypt()));
         Gson gson = new Gson();
         CF_WordSorting_Model cfWordSortingModel = gson.fromJson(stringData, CF_WordSorting_Model.class);
         // Status "5" logs out and skips all later steps. A null status throws and ends in the
         // catch message.
         if (cfWordSortingModel.getStatus().equals("5")) {
            CF_Common.logoutAndResetPrefs(this.activity);
         } else {
            // Static field shared with the ad code; it is replaced on every reply that is not a
            // logout with whatever the reply carries.
            CF_AdsUtils.adFailUrl = cfWordSortingModel.getAdFailUrl();
            // The stored token changes only when the reply has a non-blank one.
            if (!CF_Common.isBlank(cfWordSortingModel.getUserToken())) {
               CF_SharedPrefs.getInstance().putString("userToken", cfWordSortingModel.getUserToken());
            }

            // Statuses "1" and "2" both go to the screen, which must be a CF_ArrangeWords. Any
            // other activity throws a ClassCastException that the catch answers with the failure message.
            if (cfWordSortingModel.getStatus().equals("1") || cfWordSortingModel.getStatus().equals("2")) {
               ((CF_ArrangeWords)this.activity).setWordSortingData(cfWordSortingModel);
            } else {
               // Any status other than "1", "2" and "5" shows the server's message. The last
               // argument is true here, unlike the false used for the failure message.
               CF_Common.showMessagePopup(this.activity, this.activity.getString(R.string.app_name), cfWordSortingModel.getMessage(), true);
            }

            // Fires for every status except "5", so it can follow either the screen update or the
            // popup.
            if (!CF_Common.isBlank(cfWordSortingModel.getTigerInApp())) {
               FirebaseInAppMessaging.getInstance().triggerEvent(cfWordSortingModel.getTigerInApp());
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
         // The text matches the callback's network-failure message.
         CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
      }
   }
}
