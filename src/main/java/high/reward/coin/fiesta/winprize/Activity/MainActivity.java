/*
 * Runs the app's home screen: it restores the cached home response from preferences and uses it to
 * build the header, the bottom tab bar, the slider and a stack of server-described sections, then
 * layers popups on top. bindHomeData turns homeData into views, and it calls addHomeSection once
 * per list entry to fill inflateLayout. It then runs the version check, notification routing, the
 * home popup, and either the welcome bonus or the bottom sheet, in that order. Two receivers feed
 * state back into the screen. One matches newly added packages against offer packages kept in
 * shared preferences. The other reacts to in-app result broadcasts by reloading data or marking a
 * quick task as returned, so onResume can save it. Back presses move through tab selection, a
 * two-second tap-again window, optional interstitials and an exit dialog before exitApp ends the
 * process.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.valmenex.ClickDispatcher;
import com.valmenex.ClickActionHandler;
import com.valmenex.MiscHelpers;
import com.skydoves.progressview.ProgressView;

import high.reward.coin.fiesta.winprize.Adapter.CF_DailyTarget;
import high.reward.coin.fiesta.winprize.Adapter.CF_EarningGrid_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.CF_HomeGrid;
import high.reward.coin.fiesta.winprize.Adapter.CF_HomeTasksCoinList_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.CF_LiveMilestones;
import high.reward.coin.fiesta.winprize.Adapter.CF_QuickTasks;
import high.reward.coin.fiesta.winprize.Adapter.CF_SingleBigTask;
import high.reward.coin.fiesta.winprize.Adapter.CF_SingleSlider_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.CF_StoryList;
import high.reward.coin.fiesta.winprize.Adapter.HomeBottomSheet;
import high.reward.coin.fiesta.winprize.Async.CF_GetWallet_Async;
import high.reward.coin.fiesta.winprize.Async.CF_HomeData;
import high.reward.coin.fiesta.winprize.Async.CF_SaveQuickTask_Async;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers.CF_RecyclerViewPager;
import high.reward.coin.fiesta.winprize.Models.BottomGrid;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeSlider;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_PushNotification_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.List;
import java.util.Set;

/**
 * Keeps all home-screen state in public fields, so the two static helpers can reach it through the
 * activity reference they are given. The fields are filled in onCreate and bindHomeData and
 * released in onStop when finishing, or in onDestroy.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Home response loaded from the "HomeData" preference in onCreate. bindHomeData, the popups,
     * the bottom sheet and the back-press flow all read their flags and content from it.
     */
    public CF_MainResponse homeData;
    /**
     * Quick-task handshake: a Quicktask row click sets hasPendingTask and pendingTaskIndex, and
     * the QUICK_TASK_RESULT broadcast sets taskReturned. onResume saves the task only when both
     * flags are true, then clears them. The value -1 means no row has been chosen yet.
     */
    public int pendingTaskIndex = -1;
    public boolean hasPendingTask = false;
    public boolean taskReturned = false;
    public TextView rewardPointsText, balanceText, taskBalanceText, pointsText, lblHome, lblInvite, lblReward, lblTasks, lblGames, timerText;
    public LinearLayout pointsLayout, homeLayout, tasksLayout, inviteLayout, meLayout, rewardLayout;
    public RelativeLayout taskIconLayout;
    public CF_RecyclerViewPager sliderPager;
    public RelativeLayout sliderLayout, taskStrokeLayout;
    public LinearLayout inflateLayout, hotOffersLayout;
    public LottieAnimationView taskAnimation, privonorAnimation, scanAndPayAnimation, profileAnimation;
    public ImageView ivHome, ivInvite, ivReward, ivGames, ivTasks, ivPrivonorLeaderboard, ivPrivonor;
    public CardView balanceCard;
    public View liveMilestonesView, quickTasksView;
    /**
     * Adapters for the live_milestones, Quicktask and daily_target sections are kept in fields.
     * Other members, such as onResume reading quickTasksAdapter.items, can then reach the rows
     * that are currently bound.
     */
    public CF_LiveMilestones milestoneAdapter;
    public CF_QuickTasks quickTasksAdapter;
    public CF_DailyTarget dailyTargetAdapter;
    /**
     * Native ad loader and the last loaded ad are kept so the ad can be destroyed through the same
     * loader when the activity finishes or is destroyed.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public Handler uiHandler;
    public Dialog exitDialog, exitAfterAdDialog;
    /**
     * dailyTimer drives the daily_target countdown text. Both timers are cancelled in onStop when
     * finishing and again in onDestroy.
     */
    public CountDownTimer dailyTimer, secondaryTimer;
    /**
     * Minutes left in the daily target window, as returned by CF_Common.getMinutesDifference. The
     * countdown runs for this value times 60000 ms.
     */
    public int dailyMinutes;
    public String dailyTodayDate, dailyEndDate;
    /**
     * In-app result receiver and its filter. Kept in fields so the receiver is registered once per
     * instance, unregistered once, and then set to null so neither onStop nor onDestroy
     * unregisters it a second time.
     */
    public BroadcastReceiver resultReceiver;
    public IntentFilter resultFilter;
    /**
     * Set the first time bindHomeData runs, so the version comparison and update popup happen at
     * most once per activity instance even when home data is reloaded.
     */
    public boolean updateChecked = false;
    /**
     * True while the Home tab is highlighted. onBackPressed uses it to choose between returning to
     * Home and starting the exit flow.
     */
    public boolean onHomeTab = false;
    /**
     * Read by showExitDialog to take the tap-again path. It is cleared whenever the exit dialog is
     * cancelled or dismissed.
     */
    public boolean forceExit = false;
    /**
     * True during the two-second tap-again window, or from the moment the exit dialog is shown
     * until it is dismissed. A back press that sees it true leaves the app instead of prompting
     * again.
     */
    public boolean exitPending = false;

    public static final int baseIndex;

    static {
        baseIndex = 0;
    }

    /**
     * Shows an interstitial ad, then closes the welcome bonus dialog
     **/
    public static void showWelcomeBonusInterstitial(MainActivity activity, Dialog dialog) {
        // Both listener outcomes do the same thing. The dialog closes and the bottom sheet is
        // offered whether the ad played or failed.
        CF_AdsUtils.showInterstitialAd(activity, new CF_AdsUtils.InterstitialAdListener() {
            @Override
            public void onAdCompleted() {
                dialog.dismiss();
                activity.maybeShowBottomSheet();
            }

            @Override
            public void onAdFailed() {
                dialog.dismiss();
                activity.maybeShowBottomSheet();
            }
        });
    }

    /**
     * Thank-you dialog shown after the back interstitial, closes the app
     **/
    public static void showExitAfterAdDialog(MainActivity activity) {
        try {
            // Full-screen light theme with a translucent black background, like the other popups
            // here. The dialog is stored on the activity so exitApp can dismiss it before ending
            // the process.
            activity.exitAfterAdDialog = new Dialog(activity, android.R.style.Theme_Light);
            activity.exitAfterAdDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
            activity.exitAfterAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.exitAfterAdDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.exitAfterAdDialog.setContentView(R.layout.popup_app_exit_after_interstitial);
            activity.exitAfterAdDialog.setCancelable(true);
            TextView tvTitle = activity.exitAfterAdDialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Thank You For Using\n" + activity.getString(R.string.app_name) + "!");
            ImageView ivClose = activity.exitAfterAdDialog.findViewById(R.id.ivClose);
            // Every way out of this dialog leads to exitApp: the close icon, OK, Back, or any
            // other dismissal. Once it is shown, the user does not return to the home screen.
            ivClose.setOnClickListener(v -> activity.exitApp());
            activity.exitAfterAdDialog.setOnDismissListener(dialog -> activity.exitApp());
            activity.exitAfterAdDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.exitApp();
                    return true;
                }
                return false;
            });
            Button btnOk = activity.exitAfterAdDialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(v -> activity.exitApp());
            activity.exitAfterAdDialog.show();
            // The progress bar is looked up after show() and animated to 100. Meanwhile the
            // handler below ends the app 2500 ms after the dialog appears if the user does
            // nothing.
            ProgressView progressView = activity.exitAfterAdDialog.findViewById(R.id.progressBar);
            progressView.progressAnimate();
            progressView.setProgress(100.0F);
            // A new main-looper handler replaces any earlier one. onStop and onDestroy remove its
            // callbacks, which also drops this pending exit.
            activity.uiHandler = new Handler(Looper.getMainLooper());
            activity.uiHandler.postDelayed(() -> activity.exitApp(), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigate To home Page onBackPressed
     **/
    @Override
    public final void onBackPressed() {
        try {
            // From any other tab, the first back press only moves the highlight back to Home; the
            // exit flow starts from Home.
            if (!onHomeTab) {
                selectHomeTab();
            }else{
                // exitPending is only true inside the tap-again window or once the exit dialog has
                // been shown, so this branch handles a confirming press. The back-ad flag value
                // picks the route. "1" shows an interstitial and then exits. "2" shows the back
                // interstitial and then the thank-you dialog. Any other non-null value logs the
                // event and exits at once.
                if (exitPending && CF_Common.isAppLovinAdEnabled() && homeData.getIsBackAdsInterstitial() != null) {
                    if (homeData.getIsBackAdsInterstitial().equals("1")) {
                        //Interstitial Ads -> Exit
                        CF_AdsUtils.showInterstitialAd(MainActivity.this, new CF_AdsUtils.InterstitialAdListener() {
                            @Override
                            public void onAdCompleted() {
                                exitApp();
                            }

                            @Override
                            public void onAdFailed() {
                                exitApp();
                            }
                        });
                    } else if (homeData.getIsBackAdsInterstitial().equals("2")) {
                        //Interstitial Ads -> Thank-you dialog -> Exit
                        CF_AdsUtils.showBackInterstitialAd(MainActivity.this, new CF_AdsUtils.BackInterstitialAdListener() {
                            @Override
                            public void onAdCompleted() {
                                showExitAfterAdDialog(MainActivity.this);
                            }

                            @Override
                            public void onAdFailed() {
                                exitApp();
                            }
                        });
                    } else {
                        CF_Common.logFirebaseEvent(MainActivity.this, "CoinFiesta_Home", "Interstitial Ad Not Loaded -> Exit");
                        exitApp();
                    }
                } else if (exitPending) {
                    CF_Common.logFirebaseEvent(MainActivity.this, "CoinFiesta_Home", "Not Show Ad -> Exit");
                    exitApp();
                } else {
                    // First press on Home. showExitDialog either opens the tap-again window or
                    // shows the exit dialog, and both set exitPending.
                    showExitDialog(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitApp() {
        try {
            // Open dialogs are dismissed before the process ends, so their windows are closed
            // through the normal path first.
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            if (exitAfterAdDialog != null && exitAfterAdDialog.isShowing()) {
                exitAfterAdDialog.dismiss();
            }
            // finishAffinity closes every activity in this task. System.exit then ends the
            // process, so no code after it in this method runs.
            finishAffinity();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait before the layout is set, so the activity is not
        // rebuilt for rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CF_Common.applyWindowStyle(MainActivity.this);
        setContentView(R.layout.activity_main);
        // The ValmeNex offer wall starts with the home screen, for the user now logged in or a guest.
        CF_AppController.initValmeNex();
            // Cached home response saved under "HomeData". When this yields null, a fresh
            // CF_HomeData is started further down instead of binding immediately.
            homeData = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);

            balanceText = findViewById(R.id.tvBalance);
            taskBalanceText = findViewById(R.id.tvBalance1);
            balanceCard = findViewById(R.id.cardBalance);
            pointsText = findViewById(R.id.tvPoints);
            pointsLayout = findViewById(R.id.layoutPoints);
            ivTasks = findViewById(R.id.ivTasks);
            taskStrokeLayout = findViewById(R.id.layoutTaskStroke);
            privonorAnimation = findViewById(R.id.lottiePrivonor);
            ivPrivonor = findViewById(R.id.ivPrivonor);
            scanAndPayAnimation = findViewById(R.id.ivScanAndPay);
            taskAnimation = findViewById(R.id.lottieViewTask);
            sliderPager = findViewById(R.id.rvSlider);
            sliderLayout = findViewById(R.id.layoutSlider);
            inflateLayout = findViewById(R.id.layoutInflate);
            hotOffersLayout = findViewById(R.id.layoutHotOffers);

            profileAnimation = findViewById(R.id.ltProfile);
            homeLayout = findViewById(R.id.layoutHome);
            rewardLayout = findViewById(R.id.layoutReward);
            tasksLayout = findViewById(R.id.layoutTasks);
            taskIconLayout = findViewById(R.id.layoutTasks1);
            inviteLayout = findViewById(R.id.layoutInvite);
            meLayout = findViewById(R.id.layoutMe);
            ivGames = findViewById(R.id.ivGames);
            ivHome = findViewById(R.id.ivHome);
            ivReward = findViewById(R.id.ivReward);
            ivInvite = findViewById(R.id.ivInvite);
            lblHome = findViewById(R.id.lblHome);
            lblReward = findViewById(R.id.lblReward);
            rewardPointsText = findViewById(R.id.tvRewardPoints);
            lblTasks = findViewById(R.id.lblTasks);
            lblInvite = findViewById(R.id.lblInvite);
            lblGames = findViewById(R.id.lblGames);
            ivPrivonorLeaderboard = findViewById(R.id.ivPrivonorLeaderboard);


            // Alpha runs from 0.30 to 1.0 in 500 ms and back, forever, after a 40 ms start delay.
            // The task balance text therefore pulses about once per second.
            Animation anim = new AlphaAnimation(0.30f, 1.0f);
            anim.setDuration(500); //You can manage the time of the blink with this parameter
            anim.setStartOffset(40);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            taskBalanceText.startAnimation(anim);

            // The balance card shows only for a logged-in user whose task balance block has the
            // dialog flag "1". Every other case, including missing data, hides it.
            // updatePointsBadge runs just below and sets the same card again, so its decision is
            // the one that sticks.
            if (CF_SharedPrefs.getInstance().contains("isLogin")) {
                if (homeData != null && homeData.getTaskBalance() != null) {
                    if ("1".equals(homeData.getTaskBalance().getIsTaskBalanceDialog())) {
                        balanceCard.setVisibility(View.VISIBLE);
                    } else {
                        balanceCard.setVisibility(View.GONE);
                    }
                } else {
                    balanceCard.setVisibility(View.GONE);
                }
            } else {
                balanceCard.setVisibility(View.GONE);
            }

            // Tapping the balance card opens the task balance screen.
            balanceCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CF_Common.startNewActivity(MainActivity.this, CF_TaskBalanceActivity.class, false);
                }
            });
            updatePointsBadge();
            balanceText.setText(CF_SharedPrefs.getInstance().getBalance());
            // Logged-in users see " + " followed by CF_Common's balance text. Guests get their
            // text from MiscHelpers instead.
            if (CF_SharedPrefs.getInstance().contains("isLogin")) {
                taskBalanceText.setText(" + " + CF_Common.getBalanceText());
            } else {
                MiscHelpers.setBalanceText(taskBalanceText);
            }

            // There are three start paths. Cached data plus an isFromLogin extra starts a fresh
            // CF_HomeData. Cached data alone binds at once. No cached data starts CF_HomeData.
            if (homeData != null) {
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isFromLogin")) {
                    new CF_HomeData(MainActivity.this);
                } else {
                    bindHomeData();
                }
            } else {
                new CF_HomeData(MainActivity.this);
            }

            // AppLovin is set up here only when the app was opened from a notification or no login
            // flag is set.
            if (MiscHelpers.hasPrefFlag("isFromNotification") || !MiscHelpers.hasPrefFlag("isLogin")) {
                CF_Common.initAppLovin();
            }


        try {
            // Matches package broadcasts that carry a package: data URI. The scheme entry is
            // required, because package intents put the package name in their data and a filter
            // without a scheme would not match them.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_INSTALL_PACKAGE);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("package");
            // The install receiver lives in a static field on CF_AppController. It is created and
            // registered only when that field is null. onDestroy unregisters it and clears the
            // field, so the next MainActivity registers a new one.
            if (CF_AppController.broadcastReceiver == null) {
                CF_AppController.broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent in) {
                        try {

                            // Each offer slot is active only while its title preference is
                            // non-blank. The base slot checks two packages: the one under
                            // packageName is reported with code "3", and the one under
                            // offerPackageName214 with code "20".
                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle"))) {
                                Bundle extras = in.getExtras();
                                Set<String> extraKeys = extras.keySet();
                                // Only the first key of the extras is examined. When it is the
                                // REPLACING extra, result code 1 is set on this broadcast.
                                if (extraKeys.iterator().next().equals("android.intent.extra.REPLACING")) {
                                    this.setResultCode(1);
                                }

                                if (in.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                                    // The intent data has the form package:<name>, so the
                                    // scheme-specific part is the bare name. For example,
                                    // package:com.example.app gives com.example.app.
                                    String packageName = in.getData().getSchemeSpecificPart();
                                    // This comparison is case-sensitive, while the
                                    // offerPackageName checks below use equalsIgnoreCase.
                                    if (packageName.equals(CF_SharedPrefs.getInstance().getValue("packageName"))) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("packageName"), "3");
                                    }
                                    if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerPackageName214"))
                                            && CF_SharedPrefs.getInstance().getValue("offerPackageName214").equalsIgnoreCase(packageName)) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("offerPackageName214"), "20");
                                    }
                                }
                            }

                            // Slots 215 to 218 repeat the same steps with one package each. They
                            // report codes "22", "24", "26" and "30" respectively to
                            // trackJoiningActivity.
                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle215"))) {
                                Bundle extras = in.getExtras();
                                Set<String> extraKeys = extras.keySet();
                                if (extraKeys.iterator().next().equals("android.intent.extra.REPLACING")) {
                                    this.setResultCode(1);
                                }

                                if (in.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                                    String packageName = in.getData().getSchemeSpecificPart();
                                    if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerPackageName215"))
                                            && CF_SharedPrefs.getInstance().getValue("offerPackageName215").equalsIgnoreCase(packageName)) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("offerPackageName215"), "22");
                                    }
                                }
                            }

                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle216"))) {
                                Bundle extras = in.getExtras();
                                Set<String> extraKeys = extras.keySet();
                                if (extraKeys.iterator().next().equals("android.intent.extra.REPLACING")) {
                                    this.setResultCode(1);
                                }

                                if (in.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                                    String packageName = in.getData().getSchemeSpecificPart();
                                    if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerPackageName216"))
                                            && CF_SharedPrefs.getInstance().getValue("offerPackageName216").equalsIgnoreCase(packageName)) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("offerPackageName216"), "24");
                                    }
                                }
                            }

                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle217"))) {
                                Bundle extras = in.getExtras();
                                Set<String> extraKeys = extras.keySet();
                                if (extraKeys.iterator().next().equals("android.intent.extra.REPLACING")) {
                                    this.setResultCode(1);
                                }

                                if (in.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                                    String packageName = in.getData().getSchemeSpecificPart();
                                    if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerPackageName217"))
                                            && CF_SharedPrefs.getInstance().getValue("offerPackageName217").equalsIgnoreCase(packageName)) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("offerPackageName217"), "26");
                                    }
                                }
                            }

                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle218"))) {
                                Bundle extras = in.getExtras();
                                Set<String> extraKeys = extras.keySet();
                                if (extraKeys.iterator().next().equals("android.intent.extra.REPLACING")) {
                                    this.setResultCode(1);
                                }

                                if (in.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                                    String packageName = in.getData().getSchemeSpecificPart();
                                    if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerPackageName218"))
                                            && CF_SharedPrefs.getInstance().getValue("offerPackageName218").equalsIgnoreCase(packageName)) {
                                        CF_Common.trackJoiningActivity(MainActivity.this, CF_SharedPrefs.getInstance().getValue("offerPackageName218"), "30");
                                    }
                                }
                            }

                            // When any offer slot is active, an install-package broadcast stores
                            // today's date under packageNameInstalled. This happens only if that
                            // key already exists; a missing key is never created here.
                            if (!CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle")) ||
                                    !CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle215")) ||
                                    !CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle216")) ||
                                    !CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle217")) ||
                                    !CF_Common.isBlank(CF_SharedPrefs.getInstance().getValue("offerTitle218"))) {
                                if (in.getAction().equals(Intent.ACTION_INSTALL_PACKAGE)) {
                                    if (CF_SharedPrefs.getInstance().contains("packageNameInstalled")) {
                                        CF_SharedPrefs.getInstance().setValue("packageNameInstalled", CF_Common.getTodayDate());
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                };

                // The registerReceiver overload that takes flags exists from API 26. The receiver
                // is marked exported because package broadcasts come from the system, not from
                // this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(CF_AppController.broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(CF_AppController.broadcastReceiver, filter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Alvarel offer wall, set up again for the user that the home screen opens for
        try {
            // Any exception from the offer wall setup is printed and swallowed, so registering the
            // result receiver below still happens.
            CF_AppController.app.initOfferWall();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Register live receiver for adapter results
        if (resultReceiver == null) {
            // Daily target and milestone results start a fresh CF_HomeData. A quick task result
            // only records that the user came back, and onResume does the saving.
            resultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action == null) return;

                    switch (action) {
                        case "DAILY_TARGET_RESULT":
                        case "LIVE_MILESTONE_RESULT":
                            new CF_HomeData(MainActivity.this);
                            break;

                        case "QUICK_TASK_RESULT":
                            taskReturned = true;
                            break;
                    }
                }
            };

            resultFilter = new IntentFilter();
            resultFilter.addAction("DAILY_TARGET_RESULT");
            resultFilter.addAction("LIVE_MILESTONE_RESULT");
            resultFilter.addAction("QUICK_TASK_RESULT");

            // Registered as not exported, so only broadcasts sent from this app can reach it.
            // ContextCompat passes or drops the flag to suit the running API level.
            ContextCompat.registerReceiver(MainActivity.this, resultReceiver, resultFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The shared install receiver was registered through this activity, so it is released
            // here. If unregistering fails, the field is still cleared so a later MainActivity
            // registers a fresh receiver.
            if (CF_AppController.broadcastReceiver != null) {
                unregisterReceiver(CF_AppController.broadcastReceiver);
                CF_AppController.broadcastReceiver = null;
            }
        } catch (Exception e) {
            CF_AppController.broadcastReceiver = null;
            e.printStackTrace();
        }
        // Destroyed without finishing (e.g. made again), onStop released nothing: released here
        try {
            if (resultReceiver != null) unregisterReceiver(resultReceiver);
            resultReceiver = null;
            // removeCallbacksAndMessages(null) drops every pending runnable on uiHandler,
            // including the delayed exit posted by the thank-you dialog.
            if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);
            if (nativeAd != null && nativeAdLoader != null) nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
            if (secondaryTimer != null) secondaryTimer.cancel();
            if (dailyTimer != null) dailyTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back from any tab screen resets the highlight to Home and sets onHomeTab again.
        selectHomeTab();
        // A quick task is saved only when a row was clicked and its result broadcast arrived. For
        // example, clicking row 2 sets pendingTaskIndex to 2, and the points and id of
        // quickTasksAdapter.items.get(2) are sent to CF_SaveQuickTask_Async.
        if (hasPendingTask && taskReturned) {
            if (pendingTaskIndex >= 0)
                new CF_SaveQuickTask_Async(MainActivity.this, quickTasksAdapter.items.get(pendingTaskIndex).getPoints(), quickTasksAdapter.items.get(pendingTaskIndex).getId());
        }
        // Privonor is set up again on every resume with false, while the icon click handlers pass
        // true.
        CF_Common.initPrivonor(MainActivity.this,false);
        updatePointsBadge();
        balanceText.setText(CF_SharedPrefs.getInstance().getBalance());
        if (CF_SharedPrefs.getInstance().contains("isLogin")) {
            taskBalanceText.setText(" + " + CF_Common.getBalanceText());
        } else {
            MiscHelpers.setBalanceText(taskBalanceText);
        }
        // Both flags are cleared on every resume. A task whose result broadcast had not arrived by
        // this resume is therefore not saved on a later one.
        hasPendingTask = false;
        taskReturned = false;
        // A wallet request is started on every resume, after the balance texts have been refreshed
        // from preferences.
        new CF_GetWallet_Async(MainActivity.this);

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping without finishing, for example when another screen opens on top, keeps the
        // receiver, native ad and timers alive, so the home screen resumes as it was.
        if (isFinishing()) {
            // Unregister receiver when activity is truly finishing
            if (resultReceiver != null) {
                unregisterReceiver(resultReceiver);
                resultReceiver = null;
            }
            try {
                if (uiHandler != null) {
                    uiHandler.removeCallbacksAndMessages(null);
                }
                // Destroy AppLovin Native Ad
                if (nativeAd != null && nativeAdLoader != null) {
                    nativeAdLoader.destroy(nativeAd);
                    nativeAd = null;
                }

                // Cancel timers to stop background updates
                if (secondaryTimer != null) secondaryTimer.cancel();
                if (dailyTimer != null) dailyTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The logged-in badge with " + " and a visible balance card require the login flag, a task
     * balance block with a non-null dialog flag, and isDialogEnabled passing for "1". If any check
     * fails, the guest text is shown and the card is hidden.
     */
    public final void updatePointsBadge() {
        if (!MiscHelpers.hasPrefFlag("isLogin") ||
                homeData == null || homeData.getTaskBalance() == null ||
                homeData.getTaskBalance().getIsTaskBalanceDialog() == null ||
                !MiscHelpers.isDialogEnabled(homeData, "1")) {

            MiscHelpers.setBalanceText(pointsText);
            balanceCard.setVisibility(View.GONE);
        } else {
            MiscHelpers.setTextWithInfo(new StringBuilder(), " + ", pointsText);
            balanceCard.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindHomeData() {
        pointsLayout.setOnClickListener(v -> CF_Common.startNewActivity(MainActivity.this, CF_TaskBalanceActivity.class, false));
        profileAnimation.setOnClickListener(v -> CF_Common.startNewActivity(MainActivity.this, CF_ActAccDetail.class, false));

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectHomeTab();
            }
        });
        rewardLayout.setOnClickListener(view -> selectRewardTab());
        tasksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTasksTab();
            }
        });
        taskIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTasksTab();
            }
        });
        inviteLayout.setOnClickListener(view -> selectReferTab());
        meLayout.setOnClickListener(view -> CF_Common.startNewActivity(MainActivity.this, CF_Me.class, false));

        // A blank reward label hides the text with INVISIBLE, which keeps its space, so the bottom
        // bar keeps its spacing.
        if (!CF_Common.isBlank(homeData.getRewardLabel())) {
            rewardPointsText.setText(homeData.getRewardLabel());
        } else {
            rewardPointsText.setVisibility(View.INVISIBLE);
        }

        ivPrivonorLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        try {
            // The Privonor icon appears only when the flag is "1" and an icon URL is given. A URL
            // ending in .json is played as a Lottie animation; any other URL is loaded as an image
            // scaled to a dim_32 square. Both views open Privonor with true.
            if (!CF_Common.isBlank(homeData.getIsShowPlaytimeIcon()) && homeData.getIsShowPlaytimeIcon().equalsIgnoreCase("1")) {
                if (!CF_Common.isBlank(homeData.getImagePrivonorIcon())) {
                    if (homeData.getImagePrivonorIcon().endsWith(".json")) {
                        privonorAnimation.setVisibility(View.VISIBLE);
                        privonorAnimation.setOnClickListener(v -> {
                            CF_Common.initPrivonor(MainActivity.this,true);
                        });
                        CF_Common.loadLottieFromUrl(privonorAnimation, homeData.getImagePrivonorIcon());
                    } else {
                        ivPrivonor.setVisibility(View.VISIBLE);
                        ivPrivonor.setOnClickListener(v -> CF_Common.initPrivonor(MainActivity.this,true));
                        int iconSize = getResources().getDimensionPixelSize(R.dimen.dim_32);
                        Glide.with(this).load(homeData.getImagePrivonorIcon())
                                .override(iconSize, iconSize)
                                .into(ivPrivonor);
                    }
                }
            } else {
                ivPrivonor.setVisibility(View.GONE);
                privonorAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called with isExit false, so it only builds the exit dialog and its listeners without
        // showing it. The first back press can then open it at once.
        showExitDialog(false);

        if (!CF_Common.isBlank(homeData.getIsShowPrivonorLeaderboardIcon()) && homeData.getIsShowPrivonorLeaderboardIcon().equals("1")) {
            ivPrivonorLeaderboard.setVisibility(View.VISIBLE);
        } else {
            ivPrivonorLeaderboard.setVisibility(View.GONE);
        }

        try {
            // Footer task icon rules. Flag "1" with a .json URL plays it as Lottie; any other URL
            // loads into the image view. A blank URL falls back to the bundled animation and hides
            // the stroke. Any other flag value hides both task entries and the stroke.
            if (!CF_Common.isBlank(homeData.getIsShowFooterTaskIcon()) && homeData.getIsShowFooterTaskIcon().equals("1")) {
                if (!CF_Common.isBlank(homeData.getFooterTaskIcon())) {
                    if (homeData.getFooterTaskIcon().endsWith(".json")) {
                        //Show Lottie
                        taskAnimation.setVisibility(View.VISIBLE);
                        ivTasks.setVisibility(View.GONE);
                        //Lottie Loading
                        CF_Common.loadLottieFromUrl(taskAnimation, homeData.getFooterTaskIcon());
                    } else {
                        //Show Image
                        Glide.with(MainActivity.this).load(homeData.getFooterTaskIcon()).into(ivTasks);
                        ivTasks.setVisibility(View.VISIBLE);
                        //Hide Lottie
                        taskAnimation.setVisibility(View.GONE);
                    }

                } else {
                    //Show Lottie
                    taskAnimation.setVisibility(View.VISIBLE);
                    ivTasks.setVisibility(View.GONE);
                    taskStrokeLayout.setVisibility(View.GONE);
                    taskAnimation.setAnimation(R.raw.ic_tack_anim);
                }
            } else {
                taskIconLayout.setVisibility(View.GONE);
                tasksLayout.setVisibility(View.GONE);
                taskStrokeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The scan and pay animation is both the indicator and the button: with flag "1" it
            // opens the scan and pay screen, otherwise it is removed from the layout.
            if (!CF_Common.isBlank(homeData.getIsScanAndPayShow()) && homeData.getIsScanAndPayShow().equalsIgnoreCase("1")) {
                scanAndPayAnimation.setVisibility(View.VISIBLE);
                scanAndPayAnimation.setOnClickListener(v -> CF_Common.startNewActivity(MainActivity.this, CF_ScanAndPayActivity.class, false));
            } else {
                scanAndPayAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            // Hot offers need both a screen number and the flag "1". The click calls
            // navigateByAction with that screen number, the fixed title "Hot Offers" and empty
            // strings for the other arguments.
            if (!CF_Common.isBlank(homeData.getHotOffersScreenNo()) && !CF_Common.isBlank(homeData.getIsShowHotOffers()) && homeData.getIsShowHotOffers().equalsIgnoreCase("1")) {
                hotOffersLayout.setVisibility(View.VISIBLE);
                hotOffersLayout.setOnClickListener(v -> {
                    CF_Common.navigateByAction(MainActivity.this, homeData.getHotOffersScreenNo(), "Hot Offers", "", "", "", "");
                });
            } else {
                hotOffersLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (!CF_Common.isBlank(homeData.getFooterImage())) {
                ImageView imgFooter = findViewById(R.id.ivFooterImage);
                Glide.with(MainActivity.this).load(homeData.getFooterImage()).into(imgFooter);
                imgFooter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The pager's item list is cleared and refilled in place, then notified, so a second
            // bind replaces the slides instead of appending to them. Clicks read the slide back
            // from homeData by position.
            if (homeData.getHomeSlider() != null && homeData.getHomeSlider().size() > 0) {
                sliderLayout.setVisibility(View.VISIBLE);
                sliderPager.items.clear();
                sliderPager.items.addAll(homeData.getHomeSlider());
                sliderPager.notifyDataChanged();
                sliderPager.setOnItemClickListener((v, position) -> {
                    CF_Item_HomeSlider slider = homeData.getHomeSlider().get(position);
                    CF_Common.navigateByAction(MainActivity.this, slider.getScreenNo(), slider.getTitle(), slider.getUrl(), slider.getId(), "", "");
                });
            } else {
                sliderLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Log.e("TAG----", "setData: ====BOTTOM ADS====="+ homeData.getBottomAds()+homeData.getBottomAds().getImage());
            if (homeData.getBottomAds() != null && !CF_Common.isBlank(homeData.getBottomAds().getImage())) {
                // The bottom ads block is passed to showTopBanner with the layoutBottomAds
                // container only when it carries an image URL.
                CF_Common.showTopBanner(MainActivity.this, findViewById(R.id.layoutBottomAds), homeData.getBottomAds());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The home note is rendered as HTML in a WebView with no base URL and JavaScript
            // enabled. The view stays hidden when the note is blank.
            if (!CF_Common.isBlank(homeData.getHomeNote())) {
                WebView wvNote = findViewById(R.id.webNote);
                wvNote.getSettings().setJavaScriptEnabled(true);
                wvNote.setVisibility(View.VISIBLE);
                wvNote.loadDataWithBaseURL(null, homeData.getHomeNote(), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The section container is emptied first, so reloading home data rebuilds the sections
        // instead of stacking a second copy under the first.
        if (inflateLayout != null) {
            inflateLayout.removeAllViews();
        }
        inflateLayout.setVisibility(View.VISIBLE);
        try {
            if (homeData.getHomeDataList() != null && homeData.getHomeDataList().size() > 0) {
                // Each entry has its own try block, so a section that throws is skipped and the
                // entries after it are still added in list order. Examples are an unparsable
                // color, a non-numeric count, or a null type.
                for (int i = 0; i < homeData.getHomeDataList().size(); i++) {
                    try {
                        String type = homeData.getHomeDataList().get(i).getType();
                        addHomeSection(type, homeData.getHomeDataList().get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The versions are compared as exact strings with the installed versionName, so any
        // difference shows the update popup. For example, server "2.1" against installed "2.0"
        // triggers it, and so does a local build newer than the server value.
        if (!updateChecked) {
            updateChecked = true;
            if (homeData.getAppVersion() != null) {
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    if (!homeData.getAppVersion().equals(version)) {
                        CF_Common.showUpdateAppPopup(MainActivity.this, homeData.getIsForceUpdate(), homeData.getAppUrl(), homeData.getUpdateMessage());
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // The flag is cleared before the stored payload is parsed and followed, so a
            // notification is acted on once even if parsing or navigation throws.
            if (MiscHelpers.hasPrefFlag("isFromNotification")) {
                CF_SharedPrefs.getInstance().putBoolean("isFromNotification", false);
                CF_PushNotification_Model data = new Gson().fromJson(CF_SharedPrefs.getInstance().getValue("notificationData"), CF_PushNotification_Model.class);
                CF_Common.navigateByAction(MainActivity.this, data.getScreenNo(), data.getTitle(), data.getUrl(), data.getId(), data.getTaskId(), data.getImage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home dialog is attempted first, then the welcome bonus popup or the bottom sheet is
        // considered below.
        showHomeDialog();
        if (!CF_Common.isBlank(homeData.getIsShowWelcomeBonusPopup()) && homeData.getIsShowWelcomeBonusPopup().equals("1")) {
            // The bonus popup appears only when the server flag is "1" and the shown flag is
            // unset; otherwise the bottom sheet is offered straight away. When the popup is used,
            // this method does not offer the bottom sheet itself.
            if (!MiscHelpers.hasPrefFlag("isWelcomePopupShown")) { // to show once
                CF_Common.logFirebaseEvent(MainActivity.this, "Sign_up", "Sign up");
                String welcomeBonus = homeData.getWelcomeBonus();

                Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
                dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.popup_welcome_bonus);
                // Apply custom style from res/values/styles.xml
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                TextView tvPoints = dialog.findViewById(R.id.tvPoints);
                TextView welcomeText = dialog.findViewById(R.id.welcomeTextes);
                welcomeText.setSelected(true);
                LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
                animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Count the bonus up once the celebration finishes
                        try {
                            // Counts from 0 up to the bonus over 2000 ms once the celebration
                            // animation ends. For example, a bonus of "50" steps tvPoints through
                            // increasing values up to 50. A non-numeric bonus throws here, the
                            // error is printed, and the points text is left unchanged.
                            ValueAnimator counter = ValueAnimator.ofInt(0, Integer.parseInt(welcomeBonus));
                            counter.setDuration(2000L);
                            counter.addUpdateListener(valueAnimator -> tvPoints.setText(String.valueOf(valueAnimator.getAnimatedValue())));
                            counter.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                CF_Common.loadLottieFromUrl(animationView, homeData.getCelebrationLottieUrl());
                TextView lblPoints = dialog.findViewById(R.id.lblPoints);
                try {
                    // The label is singular whenever the bonus is 1 or less: "1" and "0" both give
                    // Coin, while "25" gives Coins. An unparsable value falls back to Coins.
                    int count = Integer.parseInt(welcomeBonus);
                    if (count > 1) {
                        lblPoints.setText("Coins");
                    } else {
                        lblPoints.setText("Coin");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    lblPoints.setText("Coins");
                }

                androidx.appcompat.widget.AppCompatButton btnOK = dialog.findViewById(R.id.btnOk);
                btnOK.setText("Ok");

                // The OK button's click is handled by a ClickDispatcher built with code 10, this
                // activity and the popup.
                btnOK.setOnClickListener(new ClickDispatcher(10, MainActivity.this, dialog));

                // The popup is shown only while the activity is not finishing. The shown flag is
                // saved only after show(), so a popup that never appeared is tried again on a
                // later bind. The celebration animation starts 500 ms after showing.
                if (!MainActivity.this.isFinishing()) {
                    if (!dialog.isShowing()) {
                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animationView.playAnimation();
                            }
                        }, 500);
                        CF_SharedPrefs.getInstance().putBoolean("isWelcomePopupShown", true);
                    }
                }

            } else {
                maybeShowBottomSheet();
            }
        } else {
            maybeShowBottomSheet();
        }
    }

    public static void showDelayedPopup() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    /**
     * Inflates one section for a home list entry and appends it to inflateLayout, choosing the
     * layout, adapter and layout manager from the type string. Types not listed add nothing, and a
     * null type throws from the switch, which the loop in bindHomeData catches. Most types skip
     * entries with no data. Row clicks go through navigateByAction with the clicked row's tap
     * action, title, survey id or url, and id.
     */
    public final void addHomeSection(String type, CF_Item_HomeDataList item) {
        // Column count used by earnGrid and twogrid; the grid type reads its count from the server
        // instead.
        int colspan = 2;
        LayoutInflater inflater = getLayoutInflater();

        switch (type) {
            case "iconlist": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_iconlist, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // Icon list entries scroll horizontally in one row under an optional title,
                    // which is hidden when null or empty.
                    CF_StoryList adapter = new CF_StoryList(MainActivity.this, item.getData(), new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "grid": {
                try {
                    View view = inflater.inflate(R.layout.inflate_reward_grid, inflateLayout, false);
                    RecyclerView rvGrid = view.findViewById(R.id.rvList);
                    // The grid labels blink like the other home labels
                    AlphaAnimation blink = new AlphaAnimation(0.30f, 1.0f);
                    blink.setDuration(500);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    // A single animation instance is handed to the adapter for every cell of this
                    // grid, instead of one per cell.
                    CF_EarningGrid_Adapter adapter = new CF_EarningGrid_Adapter(MainActivity.this, blink, item.getGridData(), new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getGridData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getGridData().get(position).getTitle(), item.getGridData().get(position).getUrl(), item.getGridData().get(position).getId(), "", "");
                        }
                    });
                    // The column count is parsed from the item, so "3" gives a three-column grid.
                    // A non-numeric value throws, is caught just below, and this section is left
                    // out.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, Integer.parseInt(item.getColumnCount()));
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    rvGrid.setLayoutManager(gridLayoutManager);
                    rvGrid.setAdapter(adapter);
                    inflateLayout.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "earnGrid": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_grid, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // earnGrid uses the home grid adapter in two fixed columns and passes each
                    // row's survey id in the url slot of navigateByAction.
                    CF_HomeGrid adapter = new CF_HomeGrid(MainActivity.this, item.getData(), new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new GridLayoutManager(MainActivity.this, colspan));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "twogrid": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_grid, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // Same adapter as singleslider but constructed with true and laid out in two
                    // columns, whereas singleslider passes false and lists rows vertically.
                    CF_SingleSlider_Adapter adapter = new CF_SingleSlider_Adapter(MainActivity.this, item.getData(), true, new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new GridLayoutManager(MainActivity.this, colspan));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "taskList": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // Task rows are listed vertically with the general layout, and each row routes
                    // by its own tap action.
                    CF_HomeTasksCoinList_Adapter adapter = new CF_HomeTasksCoinList_Adapter(item.getData(), MainActivity.this, new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "singleBigTask": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // The point badge colors come from the section item, not from each row, so
                    // every row in this block uses the same point colors.
                    CF_SingleBigTask adapter = new CF_SingleBigTask(MainActivity.this, item.getData(),
                            item.getPointBackgroundColor(), item.getPointTextColor(), new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "singleslider": {
                if (item.getData() != null && item.getData().size() > 0) {
                    View view = inflater.inflate(R.layout.inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvIconList = view.findViewById(R.id.rvIconlist);
                    TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);

                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    CF_SingleSlider_Adapter adapter = new CF_SingleSlider_Adapter(MainActivity.this, item.getData(), false, new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getSurveyId(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvIconList.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                    rvIconList.setAdapter(adapter);
                    inflateLayout.addView(view);
                }
                break;
            }

            case "live_milestones": {
                if (item.getMilestoneData() != null && item.getMilestoneData().size() > 0) {

                    liveMilestonesView = inflater.inflate(R.layout.inflate_home_live_milestones, inflateLayout, false);
                    // The view and adapter are kept in fields, and the tag "live_milestones" lets
                    // the section be found again with findViewWithTag.
                    liveMilestonesView.setTag("live_milestones");

                    TextView lblTitle = liveMilestonesView.findViewById(R.id.lblTitle);
                    TextView lblSubTitle = liveMilestonesView.findViewById(R.id.lblSubTitle);
                    TextView viewAll = liveMilestonesView.findViewById(R.id.tvViewAll);

                    lblTitle.setText(item.getTitle());
                    if (!CF_Common.isBlank(item.getSubTitle())) {
                        lblSubTitle.setText(item.getSubTitle());
                    } else {
                        lblSubTitle.setVisibility(View.GONE);
                    }

                    TextView tvLabel = liveMilestonesView.findViewById(R.id.tvLabel);
                    if (!CF_Common.isBlank(item.getLabel())) {
                        tvLabel.setText(item.getLabel());
                        tvLabel.setVisibility(View.VISIBLE);
                        // The label blinks on the same 0.30 to 1.0 alpha cycle used elsewhere on
                        // this screen, without the start offset.
                        Animation blink = new AlphaAnimation(0.30f, 1.0f);
                        blink.setDuration(500);
                        blink.setRepeatMode(Animation.REVERSE);
                        blink.setRepeatCount(Animation.INFINITE);
                        tvLabel.startAnimation(blink);
                    } else {
                        tvLabel.setVisibility(View.GONE);
                    }

                    viewAll.setOnClickListener(v -> CF_Common.startNewActivity(MainActivity.this, CF_Milestones.class, false));
                    RecyclerView rvList = liveMilestonesView.findViewById(R.id.rvList);

                    milestoneAdapter = new CF_LiveMilestones(item.getMilestoneData(),
                            MainActivity.this, item.getIconBGColor(), new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            String tapAction = item.getMilestoneData().get(position).getTapAction();
                            // The milestone id is passed in both the id and task-id positions of
                            // navigateByAction.
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getMilestoneData().get(position).getTitle(), item.getMilestoneData().get(position).getUrl(), item.getMilestoneData().get(position).getId(), item.getMilestoneData().get(position).getId(), "");
                        }
                    });
                    rvList.setAdapter(milestoneAdapter);

                    inflateLayout.addView(liveMilestonesView);
                }

                break;
            }
            case "daily_target": {
                if (item.getDailyTargetList() != null && item.getDailyTargetList().size() > 0) {

                    View view = inflater.inflate(R.layout.inflate_home_daily_item, inflateLayout, false);
                    view.setTag("daily_target");
                    TextView lblTitle = view.findViewById(R.id.lblTitle);
                    TextView lblSubTitle = view.findViewById(R.id.lblSubTitle);
                    lblTitle.setText(item.getTitle());
                    if (!CF_Common.isBlank(item.getSubTitle())) {
                        lblSubTitle.setText(item.getSubTitle());
                    } else {
                        lblSubTitle.setVisibility(View.GONE);
                    }

                    LinearLayout header = view.findViewById(R.id.layoutContent);
                    // mutate gives this section its own copy of the shared rounded drawable, so
                    // changing its stroke and fill does not alter other views using the same
                    // resource. Both colors must be accepted by Color.parseColor, for example
                    // "#FF8800"; anything else throws and the whole section is skipped.
                    GradientDrawable roundRect = (GradientDrawable) ContextCompat.getDrawable(MainActivity.this, R.drawable.rectangle_white_round);
                    roundRect.mutate();
                    roundRect.setStroke(getResources().getDimensionPixelSize(R.dimen.dim_1), Color.parseColor(item.getIconBGColor()));
                    roundRect.setColor(Color.parseColor(item.getBgColor()));
                    header.setBackground(roundRect);

                    // Setup countdown timer
                    dailyTodayDate = item.getDailyRewardTodayDate();
                    dailyEndDate = item.getDailyRewardEndDate();

                    if (dailyTodayDate != null && dailyEndDate != null) {
                        timerText = view.findViewById(R.id.tvTimer);
                        try {
                            // Any earlier countdown is cancelled first, so rebinding does not
                            // leave two timers writing to the screen.
                            if (dailyTimer != null) dailyTimer.cancel();
                            dailyMinutes = CF_Common.getMinutesDifference(dailyEndDate, dailyTodayDate);
                            // The duration is dailyMinutes times 60000 ms, ticking once per
                            // second. For example, 90 minutes gives 5,400,000 ms.
                            dailyTimer = new CountDownTimer(dailyMinutes * 60000L, 1000) {
                                @SuppressLint("DefaultLocale")
                                public void onTick(long millis) {
                                    // Splits the remaining time into hours, minutes and seconds:
                                    // 5,399,000 ms gives 01:29:59. Hours are taken modulo 24, so
                                    // 25 hours left shows as 01:00:00.
                                    long hours = (millis / (1000 * 60 * 60)) % 24;
                                    long minutes = (millis / (1000 * 60)) % 60;
                                    long seconds = (millis / 1000) % 60;

                                    String timeLeft = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                                    timerText.setText(timeLeft);
                                }

                                @Override
                                public void onFinish() {
                                    // When the window runs out, a fresh CF_HomeData is started so
                                    // the section can be rebuilt with new data.
                                    new CF_HomeData(MainActivity.this);
                                }
                            }.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    RecyclerView rvList = view.findViewById(R.id.rvList);
                    dailyTargetAdapter = new CF_DailyTarget(item.getDailyTargetList(),
                            MainActivity.this, new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                        }
                    });

                    rvList.setAdapter(dailyTargetAdapter);
                    inflateLayout.addView(view);

                }

                break;
            }


            case "Quicktask": {
                if (item.getData() != null && item.getData().size() > 0) {
                    quickTasksView = inflater.inflate(R.layout.inflate_quick_tasks, inflateLayout, false);
                    RecyclerView rvQuickTasks = quickTasksView.findViewById(R.id.rvData);

                    TextView txtTitleHeader = quickTasksView.findViewById(R.id.txtTitleHeader);
                    if (item.getTitle() == null || item.getTitle().isEmpty()) {
                        txtTitleHeader.setVisibility(View.GONE);
                    } else {
                        txtTitleHeader.setVisibility(View.VISIBLE);
                        txtTitleHeader.setText(item.getTitle());
                    }

                    // A click records the row before navigating, so onResume can save that task
                    // once its result broadcast has arrived.
                    quickTasksAdapter = new CF_QuickTasks(item.getData(), MainActivity.this, new GridItemClickListener() {
                        @Override
                        public void gridItemClick(View v, int position) {
                            hasPendingTask = true;
                            pendingTaskIndex = position;

                            String tapAction = item.getData().get(position).getTapAction();
                            CF_Common.navigateByAction(MainActivity.this, tapAction, item.getData().get(position).getTitle(), item.getData().get(position).getUrl(), item.getData().get(position).getId(), "", "");
                        }
                    });

                    rvQuickTasks.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                    rvQuickTasks.setAdapter(quickTasksAdapter);
                    inflateLayout.addView(quickTasksView);
                }
                break;
            }

            // Unlike most types, live_contest is added without checking any list data. It is built
            // only from the item's own fields.
            case "live_contest": {

                View view = inflater.inflate(R.layout.inflate_home_live_contest, inflateLayout, false);
                TextView tvLabel = view.findViewById(R.id.tvLabel);

                if (!CF_Common.isBlank(item.getLabel())) {
                    tvLabel.setText(item.getLabel());
                    tvLabel.setVisibility(View.VISIBLE);
                    if (!CF_Common.isBlank(item.getIsBlink()) && item.getIsBlink().equals("1")) {
                        Animation blink = new AlphaAnimation(0.30f, 1.0f);
                        blink.setDuration(500);
                        blink.setRepeatMode(Animation.REVERSE);
                        blink.setRepeatCount(Animation.INFINITE);
                        tvLabel.startAnimation(blink);
                    }
                } else {
                    tvLabel.setVisibility(View.GONE);
                }

                LinearLayout layoutYourRank = view.findViewById(R.id.layoutYourRank);
                layoutYourRank.setOnClickListener(v -> CF_Common.startNewActivity(MainActivity.this, CF_Milestones.class, false));

                LinearLayout layoutContentClick = view.findViewById(R.id.layoutContentClick);
                layoutContentClick.setOnClickListener(v -> CF_Common.navigateByAction(MainActivity.this, item.getTapAction(), item.getTitle(), item.getUrl(), item.getId(), "", ""));

                LinearLayout header = view.findViewById(R.id.layoutContent);
                TextView lblSubTitle = view.findViewById(R.id.lblSubTitle);
                // Custom colors apply only when a background color is given. The sub-title badge
                // is tinted with the icon color using SRC_IN, which keeps the badge's shape and
                // replaces its color.
                if (!CF_Common.isBlank(item.getBgColor())) {
                    GradientDrawable roundRect = (GradientDrawable) ContextCompat.getDrawable(MainActivity.this, R.drawable.rectangle_white_round);
                    roundRect.mutate();
                    roundRect.setStroke(getResources().getDimensionPixelSize(R.dimen.dim_1), Color.parseColor(item.getIconBGColor()));
                    roundRect.setColor(Color.parseColor(item.getBgColor()));
                    header.setBackground(roundRect);

                    Drawable subTitleBackground = ContextCompat.getDrawable(MainActivity.this, R.drawable.ad_live_leaderboard_sub_title);
                    subTitleBackground.setColorFilter(new PorterDuffColorFilter(Color.parseColor(item.getIconBGColor()), PorterDuff.Mode.SRC_IN));
                    lblSubTitle.setBackground(subTitleBackground);
                }

                TextView title = view.findViewById(R.id.lblTitle);
                title.setText(item.getTitle());

                if (!CF_Common.isBlank(item.getSubTitle())) {
                    lblSubTitle.setText(item.getSubTitle());
                } else {
                    lblSubTitle.setVisibility(View.GONE);
                }

                if (!CF_Common.isBlank(item.getLottieBgUrl())) {
                    LottieAnimationView lottieBg = view.findViewById(R.id.lottieBg);
                    lottieBg.setVisibility(View.VISIBLE);
                    CF_Common.loadLottieFromUrl(lottieBg, item.getLottieBgUrl());
                }

                TextView tvYourRank = view.findViewById(R.id.tvYourRank);
                TextView lblPoints = view.findViewById(R.id.lblPoints);

                TextView tvPoints = view.findViewById(R.id.tvPoints);
                tvPoints.setText(item.getWinningPoints());
                tvYourRank.setText(item.getLeaderboardRank());

                try {
                    // Ranks up to 3 read "Win Coins". Higher ranks, such as "7", and values that
                    // are not numbers read "Chance to Win".
                    if (Integer.parseInt(item.getLeaderboardRank()) > 3) {
                        lblPoints.setText("Chance to Win");
                    } else {
                        lblPoints.setText("Win Coins");
                    }
                } catch (NumberFormatException e) {
                    lblPoints.setText("Chance to Win");
                }

                View viewShineHeader = view.findViewById(R.id.viewShineHeader);
                // The shine strip runs the left_right_duration animation and is hidden when it
                // ends.
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.left_right_duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewShineHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                viewShineHeader.setVisibility(View.VISIBLE);
                viewShineHeader.startAnimation(animation);

                inflateLayout.addView(view);
                break;
            }
            case "nativeAd": {
                View nativeAdLayout = inflater.inflate(R.layout.inflate_native_ad, inflateLayout, false);
                FrameLayout flAdPlaceholder = nativeAdLayout.findViewById(R.id.fl_adplaceholder);
                TextView lblLoadingAds = nativeAdLayout.findViewById(R.id.lblLoadingAds);

                // The ad section is added only when AppLovin native ads are enabled. If creating
                // or loading the loader throws, the placeholder with its loading text is still
                // added.
                if (CF_Common.isAppLovinNativeEnabled()) {
                    try {
                        // The loader and the loaded ad are kept in fields, so onStop or onDestroy
                        // can destroy the ad through this loader.
                        nativeAdLoader = new MaxNativeAdLoader(CF_Common.getNativeAdUnitId(homeData.getLovinNativeID()), MainActivity.this);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                CF_Common.logFirebaseEvent(MainActivity.this, "MainActivity", "onNativeAdLoaded: " + ad.getNetworkName());
                                // The loaded ad view replaces whatever the placeholder held
                                // before, such as the loading content.
                                nativeAd = ad;
                                flAdPlaceholder.removeAllViews();
                                flAdPlaceholder.addView(nativeAdView);
                            }

                            @Override
                            public void onNativeAdClicked(MaxAd ad) {
                            }

                            @Override
                            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                                // On failure the placeholder stays in place and only the label
                                // changes, with the error message logged as an event.
                                lblLoadingAds.setText("Ad failed to load");
                                CF_Common.logFirebaseEvent(MainActivity.this, "MainActivity", "Error Exit Retry: " + error.getMessage());
                            }
                        });
                        nativeAdLoader.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    inflateLayout.addView(nativeAdLayout);
                }
                break;
            }
        }
    }

    /**
     * Open Home Bottom Dialog
     **/
    public final void showBottomSheet(List bottomTaskModelList) {
        // Builds a fresh dialog on every call. The list is raw, and each clicked entry is cast to
        // BottomGrid before routing by its action screen number. The span is parsed from
        // getBottomGridSpan, so "3" gives three columns; a non-numeric span throws before show(),
        // and no sheet appears.
        Dialog dialog = new Dialog(MainActivity.this, R.style.UploadDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cf_home_bottom_sheet_layout);

        TextView txtTitle = dialog.findViewById(R.id.homeBottomTitle);
        TextView txtDesc = dialog.findViewById(R.id.homeBottomDesc);
        ImageView ivClose = dialog.findViewById(R.id.homeBottomClose);
        RecyclerView rvExploreOptions = dialog.findViewById(R.id.rvHomeBottomList);

        txtTitle.setText(homeData.getBottomGridTitle());
        txtDesc.setText(homeData.getBottomGridDesc());

        txtDesc.setText(homeData.getBottomGridDesc());
        txtTitle.setSelected(true);

        // Set the adapter to the RecyclerView
        HomeBottomSheet homeBottomSheet = new HomeBottomSheet(MainActivity.this, bottomTaskModelList, position -> {
            BottomGrid item = (BottomGrid) bottomTaskModelList.get(position);
            CF_Common.navigateByAction(MainActivity.this, item.getActionScreenNo(), item.getTitle(), item.getUrl(), item.getId(), "", "");
        });
        rvExploreOptions.setAdapter(homeBottomSheet);
        rvExploreOptions.setLayoutManager(new GridLayoutManager(getApplicationContext(), Integer.parseInt(homeData.getBottomGridSpan())));
        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public final void maybeShowBottomSheet() {
        try {
            // Shown only when the flag is exactly "1". A blank or different value returns quietly,
            // and any exception while building the sheet is printed and swallowed.
            if (CF_Common.isBlank(homeData.getIsShowHomeBottomSheet()) || !homeData.getIsShowHomeBottomSheet().equals("1")) {
                return;
            }
            showBottomSheet(homeData.getBottomGrid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isExit false it only prepares the dialog. With isExit true it takes one of three paths.
     * It shows the tap-again toast when ads are on and the back-ad flag is set to something other
     * than "0". It shows the same toast when there is no exit dialog config and native exit ads
     * are "0", or when forceExit is set. Otherwise it shows the exit dialog.
     */
    public final void showExitDialog(boolean isExit) {
        try {
            if (isExit && CF_Common.isAppLovinAdEnabled() && homeData.getIsBackAdsInterstitial() != null && !homeData.getIsBackAdsInterstitial().equals("0")) {
                try {
                    // Opens a two-second window in which exitPending stays true until the delayed
                    // runnable clears it. A back press inside the window reaches the ad routes in
                    // onBackPressed.
                    exitPending = true;
                    CF_Common.showToast(MainActivity.this,getString(R.string.tap_to_exit));
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        CF_Common.logFirebaseEvent(this, "MainActivity", "Pending false");
                        exitPending = false;
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Because && binds tighter than ||, forceExit together with isExit is enough to take
            // this path, whatever the exit dialog and native-ad settings are.
            if (isExit && (homeData.getExitDialog() == null && homeData.getIsShowNativeAdsOnAppExit() != null && homeData.getIsShowNativeAdsOnAppExit().equals("0") || forceExit)) {
                try {
                    exitPending = true;
                    CF_Common.showToast(MainActivity.this,getString(R.string.tap_to_exit));
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        CF_Common.logFirebaseEvent(this, "MainActivity", "Pending false");
                        exitPending = false;
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // The dialog is built once and reused. Later calls only reattach the dismiss listener
            // and, when isExit is true, show it.
            if (exitDialog == null) {
                exitDialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
                exitDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = exitDialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                exitDialog.setContentView(R.layout.popup_app_exit);
                exitDialog.setCancelable(true);
                exitDialog.setCanceledOnTouchOutside(true);

                AppCompatButton btnOk = exitDialog.findViewById(R.id.btnYes);
                AppCompatButton btnCancel = exitDialog.findViewById(R.id.btnNo);
                btnCancel.setOnClickListener(v -> {
                    exitPending = false;
                    forceExit = false;
                    if (exitDialog != null) exitDialog.dismiss();
                });
                // Yes closes both dialogs and ends the process the same way exitApp does.
                btnOk.setOnClickListener(v -> {
                    CF_Common.logFirebaseEvent(this, "EXIT_WINPRIZE", "Congratulations Exit");
                    if (exitDialog != null) exitDialog.dismiss();
                    if (exitAfterAdDialog != null && exitAfterAdDialog.isShowing()) {
                        exitAfterAdDialog.dismiss();
                    }
                    finishAffinity();
                    System.exit(0);
                });
            }

            // Reset exit flags when the dialog closes (including Back press)
            exitDialog.setOnDismissListener(dialog -> {
                exitPending = false;
                forceExit = false;
            });

            // Showing the dialog sets exitPending, and it stays true until the dismiss listener
            // clears it.
            if (isExit && !exitDialog.isShowing()) {
                exitPending = true;
                exitDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server home popup at most once per day per dialog id, unless isShowEverytime is
     * "1". The last shown date is stored under homeDialogShownDate plus the id. For id 7 the key
     * is homeDialogShownDate7, and a stored value equal to getTodayDate() suppresses the popup.
     * When a package name is given and that package is installed, the popup is skipped without
     * saving the date.
     */
    public final void showHomeDialog() {
        try {
            if (homeData.getHomeDialog() != null) {
                if (CF_SharedPrefs.getInstance().getValue("homeDialogShownDate" + homeData.getHomeDialog().getId()).length() == 0 || (!CF_Common.isBlank(homeData.getHomeDialog().getIsShowEverytime()) && homeData.getHomeDialog().getIsShowEverytime().equals("1")) || !CF_SharedPrefs.getInstance().getValue("homeDialogShownDate" + homeData.getHomeDialog().getId()).equals(CF_Common.getTodayDate())) {
                    if (!CF_Common.isBlank(homeData.getHomeDialog().getPackagename())) {
                        if (CF_Common.isBlank(homeData.getHomeDialog().getPackagename())) {
                            showDelayedPopup();
                            return;
                        }
                        boolean isInstalled;
                        String packageName = homeData.getHomeDialog().getPackagename();
                        PackageManager packageManager = getPackageManager();
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is not
                            // installed, which is how its presence is tested here.
                            packageManager.getPackageInfo(packageName, 0);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            isInstalled = false;
                        }
                        if (isInstalled) {
                            showDelayedPopup();
                            return;
                        }
                    }
                    // The date is saved before the dialog is built, so a failure while building it
                    // still counts as shown for today.
                    CF_SharedPrefs.getInstance().setValue("homeDialogShownDate" + homeData.getHomeDialog().getId(), CF_Common.getTodayDate());
                    Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    dialog.setContentView(R.layout.popup_home_data);
                    Button btnYes = dialog.findViewById(R.id.btnSubmit);
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    TextView btnCancel = dialog.findViewById(R.id.btnCancel);
                    ProgressBar progressBar = dialog.findViewById(R.id.probrBanner);
                    ImageView imgAdsBanner = dialog.findViewById(R.id.imgBanner);
                    txtTitle.setText(homeData.getHomeDialog().getTitle());
                    TextView txtMessage = dialog.findViewById(R.id.txtMessage);
                    RelativeLayout layoutContent = dialog.findViewById(R.id.relPopup);

                    LottieAnimationView lottieView = dialog.findViewById(R.id.ivLottieView);
                    txtMessage.setText(homeData.getHomeDialog().getDescription());
                    // isForce "1" hides Cancel. Since the dialog stays cancelable, the main button
                    // and Back remain the ways to close it.
                    if (!CF_Common.isBlank(homeData.getHomeDialog().getIsForce()) && homeData.getHomeDialog().getIsForce().equals("1")) {
                        btnCancel.setVisibility(View.GONE);
                    } else {
                        btnCancel.setVisibility(View.VISIBLE);
                    }

                    if (!CF_Common.isBlank(homeData.getHomeDialog().getBtnName())) {
                        btnYes.setText(homeData.getHomeDialog().getBtnName());
                    }

                    if (!CF_Common.isBlank(homeData.getHomeDialog().getImage())) {
                        // An image URL containing "json" anywhere is treated as Lottie and looped.
                        // Other URLs load through Glide with every disk cache level enabled.
                        if (homeData.getHomeDialog().getImage().contains("json")) {
                            progressBar.setVisibility(View.GONE);
                            imgAdsBanner.setVisibility(View.GONE);
                            lottieView.setVisibility(View.VISIBLE);
                            CF_Common.loadLottieFromUrl(lottieView, homeData.getHomeDialog().getImage());
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            imgAdsBanner.setVisibility(View.VISIBLE);
                            lottieView.setVisibility(View.GONE);
                            Glide.with(this)
                                    .load(homeData.getHomeDialog().getImage())
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false lets Glide carry on with its default
                                            // handling. The progress bar is shown on failure and
                                            // hidden once the image is ready.
                                            progressBar.setVisibility(View.VISIBLE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            progressBar.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(imgAdsBanner);
                        }
                    } else {
                        imgAdsBanner.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }

                    btnCancel.setOnClickListener(v -> dialog.dismiss());
                    // Taps on the popup body are handled by a ClickActionHandler built with this
                    // activity and code 4, separately from the two buttons.
                    layoutContent.setOnClickListener(new ClickActionHandler(MainActivity.this, 4));

                    btnYes.setOnClickListener(v -> {
                        dialog.dismiss();
                        // The main button closes the popup and routes by its screen number,
                        // passing the screen id in the url slot.
                        CF_Common.navigateByAction(MainActivity.this, homeData.getHomeDialog().getScreenNo(), homeData.getHomeDialog().getTitle(), homeData.getHomeDialog().getScreenId(), "", "", "");
                    });

                    dialog.setOnDismissListener(dismissedDialog -> CF_Common.logFirebaseEvent(MainActivity.this, "Popup_Views", "Popup closed"));

                    dialog.show();
                } else {
                    // Dialog already shown today
                    showDelayedPopup();
                }
            } else {
                showDelayedPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only recolors the bar and sets onHomeTab. It starts no screen, because Home is this activity
     * itself.
     */
    public final void selectHomeTab() {
        try {
            onHomeTab = true;
            ivHome.setImageResource(R.drawable.ic_house_fill);
            lblHome.setTextColor(getColor(R.color.colorPrimaryDark));

            ivInvite.setImageResource(R.drawable.ic_refer);
            lblInvite.setTextColor(getColor(R.color.light_grey_font));

            lblTasks.setTextColor(getColor(R.color.light_grey_font));

            ivReward.setImageResource(R.drawable.ic_earn);
            lblReward.setTextColor(getColor(R.color.light_grey_font));

            ivGames.setImageResource(R.drawable.ic_me);
            lblGames.setTextColor(getColor(R.color.light_grey_font));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights Invite and opens CF_Refer. onHomeTab becomes false, so a back press on return to
     * this activity, before onResume resets it, returns to Home first.
     */
    public final void selectReferTab() {
        try {
            onHomeTab = false;
            ivInvite.setImageResource(R.drawable.ic_refer_fill);
            lblInvite.setTextColor(getColor(R.color.colorPrimaryDark));

            ivHome.setImageResource(R.drawable.ic_home);
            lblHome.setTextColor(getColor(R.color.light_grey_font));

            lblTasks.setTextColor(getColor(R.color.light_grey_font));

            ivReward.setImageResource(R.drawable.ic_earn);
            lblReward.setTextColor(getColor(R.color.light_grey_font));

            ivGames.setImageResource(R.drawable.ic_me);
            lblGames.setTextColor(getColor(R.color.light_grey_font));
            startActivity(new Intent(MainActivity.this, CF_Refer.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectRewardTab() {
        try {
            onHomeTab = false;
            ivInvite.setImageResource(R.drawable.ic_refer);
            lblInvite.setTextColor(getColor(R.color.light_grey_font));

            ivHome.setImageResource(R.drawable.ic_home);
            lblHome.setTextColor(getColor(R.color.light_grey_font));

            lblTasks.setTextColor(getColor(R.color.light_grey_font));

            ivReward.setImageResource(R.drawable.ic_earn_fill);
            lblReward.setTextColor(getColor(R.color.colorPrimaryDark));

            ivGames.setImageResource(R.drawable.ic_me);
            lblGames.setTextColor(getColor(R.color.light_grey_font));
            // The rewards screen is opened for a result with request code 1500, unlike the refer
            // and task screens, which are started plainly.
            startActivityForResult(new Intent(MainActivity.this, CF_Rewards.class), 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the Tasks label, without swapping any task icon, and opens CF_TaskList.
     */
    public final void selectTasksTab() {//Tasks
        try {
            onHomeTab = false;
            ivInvite.setImageResource(R.drawable.ic_refer);
            lblInvite.setTextColor(getColor(R.color.light_grey_font));

            ivHome.setImageResource(R.drawable.ic_home);
            lblHome.setTextColor(getColor(R.color.light_grey_font));

            lblTasks.setTextColor(getColor(R.color.colorPrimaryDark));

            ivReward.setImageResource(R.drawable.ic_earn);
            lblReward.setTextColor(getColor(R.color.light_grey_font));

            ivGames.setImageResource(R.drawable.ic_me);
            lblGames.setTextColor(getColor(R.color.light_grey_font));

            startActivity(new Intent(MainActivity.this, CF_TaskList.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
