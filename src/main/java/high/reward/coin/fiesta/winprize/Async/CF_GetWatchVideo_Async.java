/*
 * Loads the watch-video list for the current user and passes the decrypted reply to a
 * CF_VideoWatchesList screen. The constructor shows the progress loader, builds a JSON body from
 * stored session values, device fields and an install-source flag, encrypts it and sends it
 * hex-encoded through an enqueued Retrofit call. The callback decrypts the reply with the same
 * cipher, parses a CF_WatchVideo_Model and branches on its status string. Status "5" logs the user
 * out and ends the handling early.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_VideoWatchesList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WatchVideo_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CF_GetWatchVideo_Async {
   /**
    * Used twice: to encrypt the request before sending, and to decrypt the reply in the callback.
    */
   public final CF_AESCipher cipher=new CF_AESCipher();
   public final Activity activity;

   public CF_GetWatchVideo_Async(Activity activity) {
      this.activity = activity;

      try {
         // Shown before the body is built, so both the outer catch and the callback have to
         // dismiss it.
         CF_Common.showProgressLoader(activity);
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("DBLKHGY",CF_SharedPrefs.getInstance().getString("userId"));
         jsonObject.put("DSCFS",CF_SharedPrefs.getInstance().getString("userToken"));
         jsonObject.put("HGHTNB",Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
         jsonObject.put("HCHCG",CF_SharedPrefs.getInstance().getString("FCMregId"));
         jsonObject.put("ASARS",CF_SharedPrefs.getInstance().getString("AdID"));
         jsonObject.put("MKMKN", Build.MODEL);
         jsonObject.put("SXZSD", Build.VERSION.RELEASE);
         jsonObject.put("RDSGFV",CF_SharedPrefs.getInstance().getString("AppVersion"));
         jsonObject.put("SCAS", CF_SharedPrefs.getInstance().getInt("totalOpen"));
         jsonObject.put("DFSDF", CF_SharedPrefs.getInstance().getInt("todayOpen"));
         jsonObject.put("SDWSD", CF_Common.isInstalledFromStore(activity));
         // Sent both in the body and as its own call argument, so a draw of 73012 appears in both
         // places.
         int randomInt = CF_Common.getRandomInt(1, 1000000);
         jsonObject.put("RANDOM", randomInt);

         CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
         // The JSON text is encrypted to bytes, then bytesToHex turns them into the hex string
         // passed as the body argument.
         byte[] encrypt = cipher.encrypt(jsonObject.toString());

         cfai.getWatchVideoList(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(randomInt),CF_AESCipher.bytesToHex(encrypt)).enqueue(new Callback<CF_ApisResponse>() {
            @Override
            public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
               CF_Common.dismissProgressLoader();
               // A cancelled call ends without a popup. Other failures show the timeout message.
               if (!call.isCanceled()) CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),"Oops! This service is taking too much time to respond. please check your internet connection & try again.",false);
            }

            @Override
            public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
               // Null on a non-2xx reply. The dereference below then throws into the catch, which
               // only logs the error, so no popup appears in that case.
               CF_ApisResponse baseResponse = response.body();
               try {
                  CF_Common.dismissProgressLoader();

                  // Decrypts the encrypt field, decodes the bytes with the default charset and
                  // parses the JSON in one step.
                  CF_WatchVideo_Model model = new Gson().fromJson(new String(cipher.decrypt(baseResponse.getEncrypt())), CF_WatchVideo_Model.class);
                  // Returning here also skips the in-app trigger at the end.
                  if (model.getStatus().equals("5")) {
                     CF_Common.logoutAndResetPrefs(activity);
                     return;
                  }

                  // A static field that the ads code reads. It is overwritten by every reply that
                  // is not a logout.
                  CF_AdsUtils.adFailUrl=model.getAdFailUrl();

                  // The stored token is replaced only when the reply carries a non-blank one.
                  if (!CF_Common.isBlank(model.getUserToken())) {
                     CF_SharedPrefs.getInstance().putString("userToken",model.getUserToken());
                  }

                  // Statuses "1" and "2" both pass the model to the screen, and "0" shows the
                  // server's message. Any other value, for example "3", does nothing visible.
                  if (model.getStatus().equals("1")) {
                     if (activity instanceof CF_VideoWatchesList) {
                        ((CF_VideoWatchesList) activity).onWatchVideoLoaded(model);
                     }
                  } else if (model.getStatus().equals("0")) {
                     CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                  } else if (model.getStatus().equals("2")) {
                     if (activity instanceof CF_VideoWatchesList) {
                        ((CF_VideoWatchesList) activity).onWatchVideoLoaded(model);
                     }
                  }

                  // A non-blank name fires that Firebase In-App Messaging event after the status
                  // handling.
                  if (!CF_Common.isBlank(model.getTigerInApp())) {
                     FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                  }
               } catch (Exception e2) {
                  // The loader was already dismissed at the top of the try. Nothing is shown to
                  // the user here, unlike on the failure path.
                  e2.printStackTrace();
               }


            }
         });

      } catch (Exception exception) {
         // Reached only before enqueue. It closes the loader shown above without a message.
         CF_Common.dismissProgressLoader();
         exception.printStackTrace();
      }
   }
}
