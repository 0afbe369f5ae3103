/*
 * Entry object of the offerwall. Construction fixes the account and app ids, keeps the caller's
 * user id and, when no VPN is seen, renders the host app's launcher icon to a PNG in the cache
 * directory and posts it as a multipart upload whose reply goes to AppIconCallback. openOfferwall
 * later passes appId, userId, accountId and gaid to melraFenMainActivity as intent extras, but
 * only after the public initialized flag has been set to true from outside.
 */
package io.melrafen.offerwall;

import callback.AppIconCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import high.reward.coin.fiesta.winprize.Controller.CF_AppController;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;
import io.melrafen.offerwall.utils.VPNUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MelraFen {


    /**
     * Starts false; openOfferwall opens nothing until outside code sets this to true.
     */
    public boolean initialized = false;
    public final Context context;
    public final String accountId;
    public final String appId;
    public final String userId;

    /**
     * Sent as the gaid extra by openOfferwall; if it is still unassigned, the extra carries null.
     */
    public String gaid;
    public String deviceId;

    public final ExecutorService executor;
    public final Handler mainHandler;
    public String sessionToken;


    /**
     * The account and app ids are fixed here, and only the user id comes from the caller. When
     * VPNUtil.isVpnActive reports true, the constructor shows a toast and skips the icon upload entirely.
     */
    public MelraFen(CF_AppController application, String userId) {

        this.context = application;

        this.accountId = "1036";
        this.appId = "1016";
        this.userId = userId;

        application.getSharedPreferences(appId, Context.MODE_PRIVATE);
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());


        // The VPN check runs only once, here at construction, so turning the VPN off later does
        // not start the upload.
        if (VPNUtil.isVpnActive(application)){

            Toast.makeText(application, "You have been Connected To VPN!!! Please turn it off to Continue", Toast.LENGTH_SHORT).show();
        } else {

            PackageManager packageManager = application.getPackageManager();
            String appPackageName = application.getPackageName();
            try {
                Drawable appIcon = packageManager.getApplicationIcon(appPackageName);
                Bitmap bitmap;
                if (appIcon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) appIcon).getBitmap();
                } else if (appIcon instanceof AdaptiveIconDrawable) {
                    Drawable background = ((AdaptiveIconDrawable) appIcon).getBackground();
                    Drawable foreground = ((AdaptiveIconDrawable) appIcon).getForeground();

                    // The size comes from the background layer alone; a layer with no intrinsic
                    // size reports -1, so for example a -1 by -1 background yields a 108 by 108
                    // bitmap.
                    int width = background.getIntrinsicWidth() > 0 ? background.getIntrinsicWidth() : 108;
                    int height = background.getIntrinsicHeight() > 0 ? background.getIntrinsicHeight() : 108;

                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    background.setBounds(0, 0, width, height);
                    background.draw(canvas);
                    // The foreground gets the background's bounds, so it is scaled to that size
                    // even when its own intrinsic size differs.
                    foreground.setBounds(0, 0, width, height);
                    foreground.draw(canvas);
                } else if (appIcon instanceof VectorDrawable) {

                    VectorDrawable vectorDrawable = (VectorDrawable) appIcon;
                    // Same 108-pixel fallback as the adaptive case, for vectors that report no
                    // intrinsic size.
                    int intrinsicWidth = vectorDrawable.getIntrinsicWidth() > 0 ? vectorDrawable.getIntrinsicWidth() : 108;
                    int intrinsicHeight = vectorDrawable.getIntrinsicHeight() > 0 ? vectorDrawable.getIntrinsicHeight() : 108;
                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                } else {
                    // The catch below takes this exception, so for other drawable types the icon
                    // is simply not uploaded and construction still completes.
                    throw new IllegalArgumentException("Unsupported drawable type");
                }

                // The file name is fixed, so each construction overwrites the PNG left by the one
                // before.
                File file = new File(application.getCacheDir(), "app_icon.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The file is read when the request is written, which is after the stream above
                // has closed, so the PNG is complete by then.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                // appId goes as its own text part, which matches the @Part("appId") parameter of
                // uploadAppIcon.
                RequestBody appIdPart = RequestBody.create(MediaType.parse("text/plain"), appId);

              // enqueue is asynchronous, so the constructor returns before the upload ends, and
              // only AppIconCallback sees the outcome.
              RetrofitInstance.createApiServices().uploadAppIcon(body, appIdPart).enqueue(new AppIconCallback());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("melrafen offerwall", "Exception: " + e.getLocalizedMessage());
            }

        }


    }



    public final void openOfferwall() {
        if (!initialized) {
            Log.e("melrafen offerwall", "melrafen is not initialized or initialization failed.");
            return;
        }
        Intent intent = new Intent(context, melraFenMainActivity.class);
        // The extra keys are string resources, so the receiving activity has to read them with the
        // same resource strings.
        intent.putExtra(context.getString(R.string.appId), appId);
        intent.putExtra(context.getString(R.string.userid), userId);
        intent.putExtra(context.getString(R.string.accountid), accountId);
        intent.putExtra(context.getString(R.string.gaid), gaid);

        // The context may be the application rather than an Activity, and starting an activity
        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public interface InitialisationListener {
        void onInitialised();
    }

    public static void startActivity(Context context, Intent intent) {
        // The log line is written even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly instead of reaching context.startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
