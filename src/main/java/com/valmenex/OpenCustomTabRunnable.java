/*
 * Runnable that opens an offer URL in a custom tab from the offer wall and then queues the
 * offer-click handling on the main thread. It checks connectivity first and refuses while
 * offerWall.activity.runningOffer is set, showing a toast in either case instead. When it
 * launches, offerPosition is read from the activity at run time, not at construction, and passed
 * with reward and title to OfferClickRunnable. Any exception anywhere in the sequence is printed
 * and swallowed, so run never throws.
 */
package com.valmenex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class OpenCustomTabRunnable implements Runnable {
    public final OfferWallHolder offerWall;
    public final String url, title;
    public final int reward;

    @Override
    public final void run() {
        try {
            if (PlaytimeUtils.isNetworkConnected(offerWall.activity)) {
                if (offerWall.activity.runningOffer == null) {
                    // A null url makes Uri.parse throw; the outer catch then prints it and nothing
                    // opens.
                    Uri uri = Uri.parse(url);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    launchCustomTabUrl(builder.build(), offerWall.activity, uri);
                    PlaytimeOfferWallActivity activity = offerWall.activity;
                    int position = activity.offerPosition;
                    try {
                        // Posted rather than run inline, so even on the main thread the click
                        // handling runs after run returns; a failure to post is printed while the
                        // custom tab stays open.
                        new Handler(Looper.getMainLooper()).post(new OfferClickRunnable(activity, reward, title, position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    PlaytimeUtils.showToast(offerWall.activity, "Offer is already running");
                }
            } else {
                PlaytimeUtils.showToast(offerWall.activity, "No internet connection");
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public OpenCustomTabRunnable(OfferWallHolder offerWall, String url, String title, int reward) {
        this.offerWall = offerWall;
        this.url = url;
        this.title = title;
        this.reward = reward;
    }

    // Reports the click to brand safety tracking before opening the custom tab
    public static void launchCustomTabUrl(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
        // Logged before the null check, as in the activity launcher, so a null uri still logs this
        // line and then opens nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if (uri == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(uri, "com.applovin");
        customTabsIntent.launchUrl(context, uri);
    }
}
