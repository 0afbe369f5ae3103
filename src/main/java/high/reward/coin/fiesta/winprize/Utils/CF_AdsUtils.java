/*
 * All four public methods funnel into showFullscreenAd, which wraps the caller's listener in two
 * Runnables so both listener interfaces share one load-and-show path. A fresh interstitial is
 * built, loaded and destroyed for each request, and nothing is cached between calls.
 */
package high.reward.coin.fiesta.winprize.Utils;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Full-screen ads through AppLovin MAX. An ad is loaded when it is asked for and shown once it has
 * loaded. When AppLovin is not initialised, or the ad fails to load or show, the listener's
 * onAdFailed() runs at once, so the caller's flow always goes on; onAdCompleted() runs after a
 * shown ad is closed.
 */
public class CF_AdsUtils {

    /**
     * The ad-fail URL of the last server reply (see the Asyncs).
     */
    public static String adFailUrl;

    /**
     * Only onAdCompleted follows a shown ad; every failure path in showFullscreenAd runs
     * onAdFailed.
     */
    public interface InterstitialAdListener {
        void onAdCompleted();

        void onAdFailed();
    }

    /**
     * Same shape as InterstitialAdListener, and showBackInterstitialAd drives it through the same
     * path.
     */
    public interface BackInterstitialAdListener {
        void onAdCompleted();

        void onAdFailed();
    }

    public static void showInterstitialAd(Activity activity, InterstitialAdListener listener) {
        showFullscreenAd(activity,
                () -> {
                    // A null listener is allowed; the ad still loads and shows, and nobody is
                    // told.
                    if (listener != null) listener.onAdCompleted();
                },
                () -> {
                    if (listener != null) listener.onAdFailed();
                });
    }

    /**
     * Delegates unchanged, as showAd does, so both behave exactly like showInterstitialAd.
     */
    public static void showAlternateInterstitialAd(Activity activity, InterstitialAdListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void showAd(Activity activity, InterstitialAdListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void showBackInterstitialAd(Activity activity, BackInterstitialAdListener listener) {
        showFullscreenAd(activity,
                () -> {
                    if (listener != null) listener.onAdCompleted();
                },
                () -> {
                    if (listener != null) listener.onAdFailed();
                });
    }

    private static void showFullscreenAd(Activity activity, Runnable onCompleted, Runnable onFailed) {
        // Checked before the ad is created: a finishing activity cannot host it, and until
        // initAppLovin has finished no ad is attempted.
        if (activity == null || activity.isFinishing() || !CF_Common.isAppLovinAdEnabled()) {
            onFailed.run();
            return;
        }
        try {
            // A new instance per request, tied to this activity; each terminal callback below
            // destroys it.
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(CF_ConstantsValues.LOVIN_INTERSTITIAL_ID, activity);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Loading is asynchronous, so the activity may have started finishing in the
                    // meantime; the ad is then dropped and treated as a failure.
                    if (activity.isFinishing()) {
                        interstitialAd.destroy();
                        onFailed.run();
                    } else {
                        interstitialAd.showAd();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Destroyed before the callback, so the caller's next step runs with the ad
                    // already released.
                    interstitialAd.destroy();
                    onCompleted.run();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    interstitialAd.destroy();
                    onFailed.run();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    interstitialAd.destroy();
                    onFailed.run();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or loading still reports failure, so the caller
            // continues.
            onFailed.run();
        }
    }
}
