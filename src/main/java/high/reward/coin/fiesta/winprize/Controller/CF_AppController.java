package high.reward.coin.fiesta.winprize.Controller;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.support.multidex.MultiDex;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.valmenex.ValmeNex;
import com.valmenex.MelraFenInitRunnable;
import com.valmenex.MiscHelpers;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.alvarel.sdkone.offerwall.models.errors.MissingConfigException;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ActivityManager;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import io.privonor.sdk.Privonor;
import io.melrafen.offerwall.MelraFen;

public class CF_AppController extends Application {

    public static CF_AppController app;
    public MelraFen melraFen;

    public static BroadcastReceiver broadcastReceiver;

    // Loads the app's native library on startup.
    static {
        System.loadLibrary("winprize");
    }

    public static void initValmeNex() {
        String userId;
        // Guests are reported with the id "0", so all of them share one identity.
        if(MiscHelpers.hasPrefFlag("isLogin"))
            userId=CF_SharedPrefs.getInstance().getString("userId");
        else
            userId="0";
        // Destroying first lets this be called again, for example after login, so the offer wall
        // is rebuilt under the new user id.
        ValmeNex.getInstance().destroy();
        ValmeNex.getInstance().init(app,
                "YOUR_PLAYTIME_APP_ID",
                userId,
                new com.valmenex.listeners.OfferWallInitListener() {
                    @Override public void onInitSuccess() {
                    }
                    @Override public void onInitFailed(String message) {
                    }
                    @Override public void onAlreadyInitializing() {
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes outside the primary dex can
        // load during startup.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lhigh/reward/coin/fiesta/winprize/Controller/CF_AppController;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        if (Privonor.isPrivonorProcess()) {
            // Inside the separate Privonor process nothing below runs, so app stays null there and
            // the static helpers that pass it must not be called.
            return;
        }
        // The static instance must be set before any init method runs, since initValmeNex,
        // initMelraFen and initOfferWall all pass app as the context.
        app = this;

        CF_ActivityManager activityManager = new CF_ActivityManager();
        registerActivityLifecycleCallbacks(activityManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(activityManager);


        // Firebase reads its options from the google-services string values; a host that runs no
        // FirebaseInitProvider (Robolectric) needs this, and where the provider ran it returns its app.
        FirebaseApp.initializeApp(this);
        // Every install joins the shared topic; the versioned topic below lets messages target one
        // release, for example "globalV2.3" for version 2.3.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            FirebaseMessaging.getInstance().subscribeToTopic("global" + "V" + version);
            // If the package lookup throws, AppVersion keeps whatever value was stored before.
            CF_SharedPrefs.getInstance().putString("AppVersion", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        OneSignal.getDebug().setLogLevel(LogLevel.NONE);
        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

    }

    public final void initMelraFen() {
        // Logged-in users are identified by their id, guests by a random one
        final String uniqueUserId;

        if(MiscHelpers.hasPrefFlag("isLogin"))
            uniqueUserId=CF_SharedPrefs.getInstance().getString("userId");
        else
            uniqueUserId= "GU_"+CF_Common.getRandomInt(1, 1000000);
        melraFen = new MelraFen(app, uniqueUserId);

        MelraFenInitRunnable runnable = new MelraFenInitRunnable(melraFen, new MelraFen.InitialisationListener() {
            @Override
            public void onInitialised() {
                // The wall opens once the SDK is initialised, not right after the init is queued
                melraFen.openOfferwall();
            }
        }, 0);
        melraFen.executor.execute(runnable);
    }
    public final void initOfferWall() throws MissingConfigException {

        final String uniqueUserId;

        if(MiscHelpers.hasPrefFlag("isLogin")){
            uniqueUserId= CF_SharedPrefs.getInstance().getString("userId");
        }else
            uniqueUserId= "GU_"+CF_Common.getRandomInt(1, 1000000);

        // A 600 by 300 bitmap filled with one color serves as the loader background.
        Bitmap loaderBackgroundImage = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(loaderBackgroundImage);

        // Solid color background for the loader
        int colorBackground =getColor( R.color.colorPrimaryDark);
        canvas.drawColor(colorBackground);

// Loader foreground image
        Bitmap loaderForegroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_coin);

// Configure the OfferWallConfig object
        OfferWallConfig config = new OfferWallConfig.Builder(app, "YOUR_ALVAREL_APP_ID")
                .setUniqueId(uniqueUserId)
                .setLoaderBackgroundBitmap(loaderBackgroundImage)
                .setLoaderForegroundBitmap(loaderForegroundImage)
                .setFullscreenEnabled(false)
                .build();

// Initialize the OfferWall with the configuration
        try {
            // Any earlier offer wall is torn down first, and its failure is ignored so that init
            // still runs.
            OfferWall.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        OfferWall.init(config, new OfferWallInitListener() {
            @Override
            public void onInitSuccess() {
                Log.i("CF_AppController", "Alvarel offer wall initialised");
            }

            @Override
            public void onInitFailed(InitError error) {
                Log.e("CF_AppController", "Alvarel offer wall failed: " + error);
            }
        });

    }
}
