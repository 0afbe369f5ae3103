package com.valmenex;

import android.webkit.JavascriptInterface;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.PartnerApps;

import java.util.Calendar;

/**
 * The JavaScript bridge of the wall page, named "ValmeNex" in the page. The page calls it from
 * the WebView's thread; each call runs its runnable on the activity's main-thread handler.
 */
public final class OfferWallHolder {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallHolder(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    /**
     * An offer was tapped: its click is recorded in the table PartnerApps (so that the install of
     * its package is tracked) and reported to its click URL.
     */
    @JavascriptInterface
    public void clickOffer(int position, int taskOfferId, String name, String packageId, String offerTypeId, String clickUrl) {
        // The row starts with zero and null install and completion data; only the id, name,
        // package and offer type come from the page.
        PartnerApps offer = new PartnerApps(taskOfferId, name, packageId, 0, null, 0, null, offerTypeId, 0);
        // Taken on the bridge's thread, so this is the time of the tap, not the time the handler
        // runs the post.
        offer.click_time = Calendar.getInstance().getTimeInMillis();
        // Bridge calls do not arrive on the main thread, so the activity's state, the insert and
        // the click report all start from the main handler.
        activity.handler.post(() -> {
            activity.offerPosition = position;
            // The insert runs as a task, so the row may not exist yet when the page's next bridge
            // call is handled.
            new PartnerAppInsertTask(new DatabaseProvider(activity).dao).execute(offer);
            new AppClickTracker(clickUrl);
        });
    }

    /** Opens an offer's link outside the wall (browser or store). */
    @JavascriptInterface
    public void openOffer(String url) {
        activity.handler.post(new ConnectionCheckRunnable(this, url));
    }

    /** Follows an offer's link through its redirects in a hidden loader, then opens where it ends. */
    @JavascriptInterface
    public void openInLoader(String url) {
        activity.handler.post(new WebLoaderRunnable(this, url));
    }

    @JavascriptInterface
    public void openCustomTab(String url, String title, int reward) {
        // OpenCustomTabRunnable opens nothing while the activity's runningOffer is set.
        activity.handler.post(new OpenCustomTabRunnable(this, url, title, reward));
    }

    /** Loads the page again with whether the offer's package is installed. */
    @JavascriptInterface
    public void checkInstalled(String pageUrl, String packageName) {
        activity.handler.post(new OfferInstallCheckRunnable(this, pageUrl, packageName));
    }

    /** Shows the no-internet page instead of a blocked URL. */
    @JavascriptInterface
    public void checkUrl(String url) {
        activity.handler.post(new NoInternetRedirect(this, url));
    }

    @JavascriptInterface
    public void showMessage(String message) {
        activity.handler.post(new ShowOfferMessageRunnable(this, message));
    }

    /** An action of the page, sent to the server (OfferWallApiCall). */
    @JavascriptInterface
    public void callApi(String url) {
        activity.handler.post(() -> new OfferWallApiCall(activity, url));
    }
}
