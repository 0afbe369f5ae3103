package high.reward.coin.fiesta.winprize.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.ClickDispatcher;

import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeABCD;
import high.reward.coin.fiesta.winprize.Activity.CF_ArrangeWords;
import high.reward.coin.fiesta.winprize.Activity.CF_BreakGlassStart;
import high.reward.coin.fiesta.winprize.Activity.CF_BuggyBird;
import high.reward.coin.fiesta.winprize.Activity.CF_CoinsHistory;
import high.reward.coin.fiesta.winprize.Activity.CF_ContactUs;
import high.reward.coin.fiesta.winprize.Activity.CF_DailyLogin;
import high.reward.coin.fiesta.winprize.Activity.CF_GiveawayGift;
import high.reward.coin.fiesta.winprize.Activity.CF_Leaderboard;
import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemDetails;
import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemList;
import high.reward.coin.fiesta.winprize.Activity.CF_MoreApps;
import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Activity.CF_Profile;
import high.reward.coin.fiesta.winprize.Activity.CF_QAHelp;
import high.reward.coin.fiesta.winprize.Activity.CF_Refer;
import high.reward.coin.fiesta.winprize.Activity.CF_ReferCoinsHistory;
import high.reward.coin.fiesta.winprize.Activity.CF_RewardScreen;
import high.reward.coin.fiesta.winprize.Activity.CF_Rewards;
import high.reward.coin.fiesta.winprize.Activity.CF_Scan;
import high.reward.coin.fiesta.winprize.Activity.CF_ScanAndPayActivity;
import high.reward.coin.fiesta.winprize.Activity.CF_ScratchCardList;
import high.reward.coin.fiesta.winprize.Activity.CF_StoringNumbers;
import high.reward.coin.fiesta.winprize.Activity.CF_TaskBalanceActivity;
import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails;
import high.reward.coin.fiesta.winprize.Activity.CF_TaskList;
import high.reward.coin.fiesta.winprize.Activity.CF_VideoWatchesList;
import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.Activity.CF_WritingText;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Async.CF_SendNewAppPackage_Async;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_TopAds;
import high.reward.coin.fiesta.winprize.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the screens. The progress dialog and the AppLovin state are app-wide
 * statics, so only one loader exists at a time.
 */
public class CF_Common {

    /**
     * A 10-digit mobile number (withdrawals of type "1").
     */
    public static final Pattern phonePattern = Pattern.compile("[0-9]{10}");

    /**
     * Whether the Youmi offer wall has been initialised.
     */
    public static boolean youmiInitialized;

    /**
     * Set only by the initialisation callback; until then every ad request goes straight to its
     * failure path.
     */
    private static boolean appLovinInitialized;
    private static ProgressDialog progressLoader;

    /**
     * Both formats are used with Locale.US, so digits stay ASCII and the text matches the server
     * format whatever the device language.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Whitespace-only text counts as blank: "  " is blank but not null-or-empty.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isStringNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomInt(int min, int max) {
        // Example: (3, 5) gives nextInt(3), 0 to 2, plus 3, so 3 to 5. max must be at least min
        // and max - min + 1 must fit an int, or nextInt throws.
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Whether the app was installed by the Play Store.
     */
    @SuppressWarnings("deprecation")
    public static boolean isInstalledFromStore(Context context) {
        try {
            // The installer name is null for a sideloaded app, which gives false; an unknown
            // package throws and is caught as false.
            return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The device and user fields that the app's own requests carry in their body, with RANDOM, the
     * random value that also goes as a plain request argument.
     */
    @SuppressLint("HardwareIds")
    public static JSONObject standardRequestBody(Activity activity, int random) throws JSONException {
        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        // Every value is read when the body is built, so a token or counter stored afterwards goes
        // only in a later request.
        JSONObject body = new JSONObject();
        body.put("userId", prefs.getString("userId"));
        body.put("userToken", prefs.getString("userToken"));
        body.put("adId", prefs.getString("AdID"));
        body.put("fcmToken", prefs.getString("FCMregId"));
        body.put("deviceModel", Build.MODEL);
        body.put("osVersion", Build.VERSION.RELEASE);
        body.put("appVersion", prefs.getString("AppVersion"));
        body.put("totalOpen", prefs.getInt("totalOpen"));
        body.put("todayOpen", prefs.getInt("todayOpen"));
        body.put("androidId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        body.put("installedFromStore", isInstalledFromStore(activity));
        body.put("RANDOM", random);
        return body;
    }

    /**
     * The token a request sends: the user's, or the guest token while nobody is logged in.
     */
    public static String requestToken() {
        // Chosen by the isLogin flag alone, not by whether a userToken is stored.
        return CF_SharedPrefs.getInstance().getBoolean("isLogin") ? CF_SharedPrefs.getInstance().getString("userToken") : CF_ConstantsValues.getToken();
    }

    /**
     * Shows an item's picture: a Lottie animation for a ".json" url, else the image through Glide; the
     * progress bar shows until the image has loaded. A blank url hides all three views.
     */
    public static void showImageOrLottie(Activity activity, String url, ImageView imageView, LottieAnimationView lottieView, ProgressBar progressBar) {
        if (isBlank(url)) {
            imageView.setVisibility(View.GONE);
            lottieView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (url.contains(".json")) {
            imageView.setVisibility(View.GONE);
            lottieView.setVisibility(View.VISIBLE);
            loadLottieFromUrl(lottieView, url);
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            lottieView.setVisibility(View.GONE);
            // Both callbacks return false so Glide still sets the drawable itself; only a
            // successful load hides the progress bar.
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        }
    }

    /**
     * Shows the one app-wide progress dialog; a dialog already showing is closed first.
     */
    @SuppressWarnings("deprecation")
    public static void showProgressLoader(Activity activity) {
        // The earlier dialog is closed before the field is overwritten, so none is left on screen
        // without a reference; this happens even when no new one is shown.
        dismissProgressLoader();
        if (activity == null || activity.isFinishing())
            return;
        try {
            progressLoader = new ProgressDialog(activity);
            progressLoader.setMessage("Please wait...");
            // Not cancelable, so back does not close it: every path that shows it must end in
            // dismissProgressLoader().
            progressLoader.setCancelable(false);
            progressLoader.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgressLoader() {
        try {
            // Dismissing a dialog whose activity window is gone throws; the catch keeps that from
            // crashing.
            if (progressLoader != null && progressLoader.isShowing())
                progressLoader.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so a dead dialog is not tried again.
        progressLoader = null;
    }

    /**
     * A message dialog with an OK button. With finishOnDismiss the activity finishes when the
     * dialog closes.
     */
    public static void showMessagePopup(Activity activity, String title, String message, boolean finishOnDismiss) {
        if (activity == null || activity.isFinishing())
            return;
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            // Runs on any close (OK, back or an outside touch), so finishOnDismiss finishes the
            // activity in every case.
            dialog.setOnDismissListener(d -> {
                if (finishOnDismiss)
                    activity.finish();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message dialog (popup_message_notify) whose OK button runs com.valmenex.ClickDispatcher's KIND with the
     * activity and the dialog.
     */
    public static void showNotifyPopup(Activity activity, String title, String message, int kind) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.popup_message_notify);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new ClickDispatcher(kind, activity, dialog));
        dialog.show();
    }

    /**
     * A list adapter that inflates LAYOUT for each item and binds the item's view with BIND.
     */
    public static <T> RecyclerView.Adapter<RecyclerView.ViewHolder> listAdapter(Activity activity, int layout, List<T> items, BiConsumer<View, T> bind) {
        // The list is used as given, not copied: a caller that changes it must notify the adapter.
        // The anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind.accept(holder.itemView, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
    }

    public static void showAlertDialog(Activity activity, String title, String message, boolean finishOnDismiss) {
        showMessagePopup(activity, title, message, finishOnDismiss);
    }

    /**
     * Ends the session: removes the prefs of the logged-in user and opens the login screen in a
     * new task.
     */
    public static void logoutAndResetPrefs(Activity activity) {
        dismissProgressLoader();
        // Only the user's keys go; totalOpen, todayOpen, AdID, FCMregId and AppVersion stay.
        // apply() writes in the background.
        CF_SharedPrefs.getInstance().prefs.edit()
                .remove("isLogin")
                .remove("userId")
                .remove("userToken")
                .remove("UserDetails")
                .remove("EarnedPoints")
                .remove("TaskBalance")
                .remove("HomeData")
                .apply();
        // The prefs are cleared even when there is no activity to move on from.
        if (activity == null)
            return;
        Intent intent = new Intent(activity, CF_MyLogin.class);
        // Clearing the task empties the back stack, so back from the login screen cannot return to
        // a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static String getTodayDate() {
        // A new formatter each call, since SimpleDateFormat is not thread-safe. The day follows
        // the device time zone, so todayOpen restarts at local midnight.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Minutes from todayDate to endDate, both "yyyy-MM-dd HH:mm:ss"; 0 when either cannot be read.
     */
    public static int getMinutesDifference(String endDate, String todayDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
            // Example: an end 1 h 15 min after today gives 4,500,000 ms / 60,000 = 75. The
            // division truncates toward zero: 90 s gives 1, -90 s gives -1, and an earlier end is
            // negative.
            long difference = format.parse(endDate).getTime() - format.parse(todayDate).getTime();
            return (int) (difference / 60000L);
        } catch (Exception e) {
            e.printStackTrace();
            // A null or unreadable date also gives 0, the same as a difference under a minute.
            return 0;
        }
    }

    /**
     * The task balance beside the coin balance in the home header (pref "TaskBalance", stored by
     * CF_GetWallet_Async); "0" before one is stored.
     */
    public static String getBalanceText() {
        String balance = CF_SharedPrefs.getInstance().getString("TaskBalance");
        return isBlank(balance) ? "0" : balance;
    }

    /**
     * Stores the coin balance of a claim's reply as the balance the home header shows (pref "EarnedPoints") and
     * shows it in VIEW; a blank balance changes nothing.
     */
    public static void showEarnedPoints(TextView view, String earningPoint) {
        if (isBlank(earningPoint))
            return;
        // The pref is written even when view is null, so the stored balance changes with no view
        // to show it in.
        CF_SharedPrefs.getInstance().putString("EarnedPoints", earningPoint);
        if (view != null)
            view.setText(earningPoint);
    }

    public static void startNewActivity(Activity activity, Class<?> activityClass, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, activityClass));
        if (finishCurrent)
            activity.finish();
    }

    /**
     * Opens the screen that a server "screenNo" names. The screen gets the other values as the
     * extras "title", "url", "id", "taskId" and "image". "1" opens the url in the browser, "28"
     * opens the offer wall, "31" the ValmeNex offer wall and "32" the MelraFen one; an unknown or blank
     * number opens the url when there is one.
     */
    public static void navigateByAction(Activity activity, String screenNo, String title, String url, String id, String taskId, String image) {
        if (activity == null)
            return;
        Class<?> screen = null;
        // Null and surrounding spaces are handled here: " 5 " opens CF_Refer, null falls to
        // default. Cases 1, 28 and 32 and the default return; every other case sets screen, so it
        // is never null below.
        switch (screenNo == null ? "" : screenNo.trim()) {
            case "1":
                openUrl(activity, url);
                return;
            case "2":
                screen = CF_TaskList.class;
                break;
            case "3":
                screen = CF_TaskDetails.class;
                break;
            case "4":
                screen = CF_Rewards.class;
                break;
            case "5":
                screen = CF_Refer.class;
                break;
            case "6":
                screen = CF_DailyLogin.class;
                break;
            case "7":
                screen = CF_RewardScreen.class;
                break;
            case "8":
                screen = CF_ScratchCardList.class;
                break;
            case "9":
                screen = CF_VideoWatchesList.class;
                break;
            case "10":
                screen = CF_ArrangeABCD.class;
                break;
            case "11":
                screen = CF_ArrangeWords.class;
                break;
            case "12":
                screen = CF_StoringNumbers.class;
                break;
            case "13":
                screen = CF_WritingText.class;
                break;
            case "14":
                screen = CF_BreakGlassStart.class;
                break;
            case "15":
                screen = CF_GiveawayGift.class;
                break;
            case "16":
                screen = CF_MilestoneItemList.class;
                break;
            case "17":
                screen = CF_MilestoneItemDetails.class;
                break;
            case "18":
                screen = CF_Leaderboard.class;
                break;
            case "19":
                screen = CF_WithdrawList.class;
                break;
            case "20":
                screen = CF_CoinsHistory.class;
                break;
            case "21":
                screen = CF_ReferCoinsHistory.class;
                break;
            case "22":
                screen = CF_QAHelp.class;
                break;
            case "23":
                screen = CF_ContactUs.class;
                break;
            case "24":
                screen = CF_MoreApps.class;
                break;
            case "25":
                screen = CF_Profile.class;
                break;
            case "26":
                screen = CF_Scan.class;
                break;
            case "27":
                screen = CF_ScanAndPayActivity.class;
                break;
            case "28":
                initPrivonor(activity, true);
                return;
            case "29":
                screen = CF_TaskBalanceActivity.class;
                break;
            case "30":
                screen = CF_BuggyBird.class;
                break;
            case "31":
                screen = com.valmenex.activity.PlaytimeOfferWallActivity.class;
                break;
            case "32":
                CF_AppController.app.initMelraFen();
                return;
            default:
                if (!isBlank(url))
                    openUrl(activity, url);
                return;
        }
        // Each extra is put even when null; the screens must accept a missing title, url, id,
        // taskId or image.
        Intent intent = new Intent(activity, screen);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("taskId", taskId);
        intent.putExtra("image", image);
        activity.startActivity(intent);
    }

    /**
     * Shows a Lottie animation from a URL, looping; a failed load leaves the view empty.
     */
    public static void loadLottieFromUrl(LottieAnimationView view, String url) {
        if (view == null || isBlank(url))
            return;
        // Setting a listener replaces Lottie's default one, which throws on a file it cannot
        // parse; here a failure is only logged.
        view.setFailureListener(error -> Log.w("CF_Common", "Lottie load failed: " + url));
        view.setAnimationFromUrl(url);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }

    /**
     * The Privonor offer wall: sets its SDK up for the user (a guest as "0") and, when asked, opens
     * its wall.
     */
    public static void initPrivonor(Activity activity, boolean openNow) {
        // Init runs on every call, with the application context so the SDK does not hold the
        // activity. A guest is sent as user "0".
        io.privonor.sdk.Privonor.init(activity.getApplicationContext(),
                CF_SharedPrefs.getInstance().getBoolean("isLogin") ? CF_SharedPrefs.getInstance().getString("userId") : "0");
        if (openNow)
            io.privonor.sdk.Privonor.showOfferWall(activity);
    }

    /**
     * Starts the AppLovin SDK with the key of the manifest ("applovin.sdk.key"); ads are enabled
     * once it is initialised. Without a key no ad can load, so the SDK is not started.
     */
    public static void initAppLovin() {
        // Returns at once after initialisation, and before the application object exists.
        if (appLovinInitialized || CF_AppController.app == null)
            return;
        try {
            Bundle metaData = CF_AppController.app.getPackageManager()
                    .getApplicationInfo(CF_AppController.app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing or blank manifest key leaves ads off for the whole run.
            if (metaData == null || isBlank(metaData.getString("applovin.sdk.key")))
                return;
            // The mediation provider is set before initializeSdk so the SDK starts for MAX.
            AppLovinSdk.getInstance(CF_AppController.app).setMediationProvider("max");
            AppLovinSdk.initializeSdk(CF_AppController.app, configuration -> appLovinInitialized = true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppLovinAdEnabled() {
        return appLovinInitialized;
    }

    public static boolean isAppLovinNativeEnabled() {
        return appLovinInitialized;
    }

    /**
     * The first native ad unit id of the home data.
     */
    public static String getNativeAdUnitId(List<String> adUnitIds) {
        return adUnitIds == null || adUnitIds.isEmpty() ? "" : adUnitIds.get(0);
    }

    /**
     * One of the native ad unit ids, picked at random.
     */
    public static String getRandomItem(List<String> adUnitIds) {
        // The emptiness check keeps nextInt's bound at 1 or more.
        return adUnitIds == null || adUnitIds.isEmpty() ? "" : adUnitIds.get(new Random().nextInt(adUnitIds.size()));
    }

    /**
     * Shows the bottom banner image of the home data in the layout.
     */
    public static void showTopBanner(Activity activity, LinearLayout layout, CF_MainResponse.BottomAds ads) {
        if (ads != null)
            showBannerImage(activity, layout, ads.getImage());
    }

    /**
     * Shows the top banner image of a reply in the layout.
     */
    public static void showTopBannerAd(Activity activity, LinearLayout layout, CF_TopAds ads) {
        if (ads != null)
            showBannerImage(activity, layout, ads.getImage());
    }

    /**
     * The image (a Lottie file when it ends in ".json") fills the layout, which is made visible.
     */
    private static void showBannerImage(Activity activity, LinearLayout layout, String image) {
        if (activity == null || layout == null || isBlank(image))
            return;
        // Old views are removed first, so repeated calls replace the banner instead of stacking
        // them.
        layout.removeAllViews();
        if (image.endsWith(".json")) {
            LottieAnimationView lottieView = new LottieAnimationView(activity);
            layout.addView(lottieView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadLottieFromUrl(lottieView, image);
        } else {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(activity).load(image).into(imageView);
        }
        // A blank image returns before this, leaving the layout's visibility as it was.
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * An AppLovin MAX banner in the layout. The label ("ad space") is hidden once the banner has
     * loaded; the layout is hidden when ads are off or the banner fails to load.
     */
    public static void loadLovinBannerAd(Activity activity, LinearLayout layout, TextView label) {
        if (activity == null || layout == null)
            return;
        if (!isAppLovinAdEnabled()) {
            layout.setVisibility(View.GONE);
            return;
        }
        try {
            MaxAdView adView = new MaxAdView(CF_ConstantsValues.LOVIN_BANNER_ID, activity);
            // 50 dp in pixels for the device: at density 2.625 that is (int) 131.25 = 131 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (label != null)
                        label.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The whole layout, label included, is hidden, so no empty ad space remains.
                    layout.setVisibility(View.GONE);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }
            });
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The layout shows before the load ends, so the label stays visible until onAdLoaded
            // hides it.
            layout.setVisibility(View.VISIBLE);
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks to update to the app at appUrl; with isForceUpdate "1" the dialog cannot be closed
     * without updating.
     */
    public static void showUpdateAppPopup(Activity activity, String isForceUpdate, String appUrl, String updateMessage) {
        if (activity == null || activity.isFinishing())
            return;
        // Only the exact string "1" forces; null, "0" or anything else gives an optional update.
        boolean force = "1".equals(isForceUpdate);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(isBlank(updateMessage) ? "A new version of the app is available." : updateMessage)
                .setCancelable(!force)
                .setPositiveButton("Update", (dialog, which) -> openUrl(activity, appUrl));
        if (!force)
            builder.setNegativeButton("Later", null);
        // getButton() returns null until the dialog is shown, so the forced button's listener can
        // only be replaced after show().
        AlertDialog dialog = builder.show();
        // A forced update's button opens the store and leaves the popup in place.
        if (force)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> openUrl(activity, appUrl));
    }

    public static void showToast(Activity activity, String message) {
        if (activity != null)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records an analytics event. No analytics library is part of this build, so the event goes to
     * the log.
     */
    public static void logFirebaseEvent(Context context, String event, String value) {
        Log.i("CF_Event", event + ": " + value);
    }

    public static void logEvent(Activity activity, String event, String value) {
        logFirebaseEvent(activity, event, value);
    }

    /**
     * An offer app was installed: logs the offer code and reports the install to the tracking URL
     * of the home data (CF_SendNewAppPackage_Async).
     */
    public static void trackJoiningActivity(Activity activity, String packageName, String code) {
        logFirebaseEvent(activity, "CoinFiesta_Offer_Joined", code);
        // The install is reported only when called from MainActivity; anywhere else it is only
        // logged.
        if (activity instanceof MainActivity)
            new CF_SendNewAppPackage_Async((MainActivity) activity, packageName);
    }

    /**
     * The device's IPv4 address, or "" without a network.
     */
    public static String getIpAddress2(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed,
            // whichever network that is. A null interface list throws inside the try and gives "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shown as "dd MMM yyyy, hh:mm a"; any other text is returned as it is.
     */
    public static String formatDateTime(String dateTime) {
        try {
            // Example: a time of 14:05:00 becomes 02:05 PM. parse() reads from the start and
            // ignores trailing text, and the parser is lenient, so an out-of-range field rolls
            // over instead of failing. Null text comes back as null.
            Date date = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
        } catch (Exception e) {
            return dateTime;
        }
    }

    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || isBlank(url))
            return;
        try {
            // Uri.parse does not check the url; with no app to open it the exception is caught and
            // nothing happens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a redirect that was waiting behind the progress loader by closing the loader.
     */
    public static void handlePendingRedirect() {
        dismissProgressLoader();
    }
}
