/*
 * Requests the withdraw sub-option list for one id and passes the decrypted reply to a
 * CF_WithdrawSubList screen. The constructor shows the progress loader, builds a JSON body from
 * the id, stored session values, device fields and an install-source flag, and enqueues a Retrofit
 * call with it. In the callback the reply's encrypt field is decrypted with the cipher field and
 * parsed into a CF_WithdrawSubList_Model. Its status decides between logout, delivery to the
 * screen and a message popup.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawSubList;
import high.reward.coin.fiesta.winprize.Api.CF_ApiClient;
import high.reward.coin.fiesta.winprize.Api.CF_ApiInterface;
import high.reward.coin.fiesta.winprize.Models.CF_ApisResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawSubList_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AESCipher;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches withdraw sub-options for one id. The body here is sent as plain JSON text, even though
 * the reply is still decrypted.
 */
public class CF_GetWithdrawSubList_Async {
   /**
    * Used here only to decrypt the reply, inside the callback.
    */
   public final CF_AESCipher cipher=new CF_AESCipher();
   public final Activity activity;

   public CF_GetWithdrawSubList_Async(Activity activity, String id) {
      this.activity = activity;

      try {
         // Shown first, so the outer catch and the callback each have to dismiss it.
         CF_Common.showProgressLoader(activity);
         JSONObject jsonObject = new JSONObject();
         // Concatenating with an empty string turns a null id into the text "null". Without it,
         // JSONObject.put with a null value would drop the key.
         jsonObject.put("BCKLPHS",""+id);
         jsonObject.put("HNHBFQ",CF_SharedPrefs.getInstance().getString("userId"));
         jsonObject.put("FGFGH",CF_SharedPrefs.getInstance().getString("userToken"));
         jsonObject.put("USGDUK",Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
         jsonObject.put("YIWEDB",CF_SharedPrefs.getInstance().getString("AdID"));
         jsonObject.put("DSADSC", Build.MODEL);
         jsonObject.put("KJHJHJ", Build.VERSION.RELEASE);
         jsonObject.put("KGHOGM",CF_SharedPrefs.getInstance().getString("AppVersion"));
         jsonObject.put("DFGHFH",CF_SharedPrefs.getInstance().getInt("totalOpen"));
         jsonObject.put("RUERIGI",CF_SharedPrefs.getInstance().getInt("todayOpen"));
         jsonObject.put("JKMKGH", CF_Common.isInstalledFromStore(activity));
         // Sent both in the body and as its own call argument, so a draw of 512 appears in both
         // places.
         int randomInt = CF_Common.getRandomInt(1, 1000000);
         jsonObject.put("RANDOM", randomInt);

         CF_ApiInterface cfai = CF_ApiClient.getRetrofit().create(CF_ApiInterface.class);
         String body = jsonObject.toString();

         // The stored user token is sent both as the first argument and inside the body.
         cfai.getWithdrawTypeList(CF_SharedPrefs.getInstance().getString("userToken"),String.valueOf(randomInt),body).enqueue(new Callback<CF_ApisResponse>() {
            @Override
            public void onFailure(Call<CF_ApisResponse> call, Throwable t) {
               CF_Common.dismissProgressLoader();
               // A cancelled call ends silently. Other failures show the timeout message.
               if (!call.isCanceled()) CF_Common.showMessagePopup(activity,activity.getString(R.string.app_name),"Oops! This service is taking too much time to respond. please check your internet connection & try again.",false);

            }

            @Override
            public void onResponse(Call<CF_ApisResponse> call, Response<CF_ApisResponse> response) {
               // Null on a non-2xx reply. The dereference below then throws, and the catch only
               // logs the error.
               CF_ApisResponse baseResponse = response.body();
               try {
                  CF_Common.dismissProgressLoader();

                  CF_WithdrawSubList_Model model = new Gson().fromJson(new String(cipher.decrypt(baseResponse.getEncrypt())), CF_WithdrawSubList_Model.class);
                  // Returning skips both the token update and the in-app trigger below.
                  if (model.getStatus().equals("5")) {
                     CF_Common.logoutAndResetPrefs(activity);
                     return;
                  }

                  // A static field that the ads code reads. It is overwritten by every reply that
                  // is not a logout.
                  CF_AdsUtils.adFailUrl=model.getAdFailUrl();

                  // A blank token keeps the stored one.
                  if (!CF_Common.isBlank(model.getUserToken())) {
                     CF_SharedPrefs.getInstance().putString("userToken",model.getUserToken());
                  }

                  // Only "1" reaches the screen. "0" and "2" both show the server's message, and
                  // any other status shows nothing.
                  if (model.getStatus().equals("1")) {
                     if (activity instanceof CF_WithdrawSubList) {
                        ((CF_WithdrawSubList) activity).onWithdrawSubListLoaded(model);
                     }
                  } else if (model.getStatus().equals("0")) {
                     CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                  } else if (model.getStatus().equals("2")) {
                     CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                  }

                  // A non-blank name fires that Firebase In-App Messaging event.
                  if (!CF_Common.isBlank(model.getTigerInApp())) {
                     FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                  }
               } catch (Exception e2) {
                  // Parse or decrypt errors are only logged. The loader was already closed at the
                  // top of the try.
                  e2.printStackTrace();
               }


            }
         });

      } catch (Exception exception) {
         // Covers failures before enqueue. The loader shown at the start is closed, and no message
         // is shown.
         exception.printStackTrace();
         CF_Common.dismissProgressLoader();
      }
   }
}
