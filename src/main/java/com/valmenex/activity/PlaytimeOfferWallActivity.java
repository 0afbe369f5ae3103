package com.valmenex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.CheckOfferTask;
import com.valmenex.ConsentRequest;
import com.valmenex.LocalStorage;
import com.valmenex.OfferWallHolder;
import com.valmenex.OfferWallRefreshRunnable;
import com.valmenex.PlaytimeUtils;
import com.valmenex.R;
import com.valmenex.RetrofitClient;
import com.valmenex.ValmeNex;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValmeNex offer wall screen, which the ongoing notification (PlaytimeUtils
 * .showOngoingNotification) opens: the server's wall page in the WebView of
 * activity_valmenex_offerwall, with the JavaScript bridge OfferWallHolder ("ValmeNex"), and the
 * state that the SDK's runnables read and write. It asks for the terms' consent and usage access,
 * and while it shows, CheckOfferTask keeps the usage tracking of pending offers going.
 */
public class PlaytimeOfferWallActivity extends Activity {
    /** The wall page. */
    public WebView webView;
    /** Parts of URLs for which NoInternetRedirect shows the no-internet page instead. */
    public final List<String> blockedUrls = new ArrayList<>();
    /** Set while OfferInstallCheckRunnable reloads the page with the install flag. */
    public boolean isUrlLoading;
    /** The offer being run, or null; while it is set, OpenCustomTabRunnable opens no other offer. */
    public PartnerApps runningOffer;
    /** Position of the offer last opened, passed on with its click report. */
    public int offerPosition;
    /** Main-thread handler that OfferWallRefreshRunnable reposts itself on. */
    public Handler handler;
    /** Cleared by ResetFlagRunnable after its delay. */
    public boolean flag;
    private OfferWallRefreshRunnable refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valmenex_offerwall);
        webView = findViewById(R.id.webviewPage);
        // Created before the refresh runnable and the bridge, which both post to it.
        handler = new Handler(Looper.getMainLooper());
        refresh = new OfferWallRefreshRunnable(this);
        // Without JavaScript the page could not call the ValmeNex bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Cleared for any finished page, not only for the reload that set it.
                isUrlLoading = false;
            }
        });
        // Added before the first load, because an interface added later is seen only from the next
        // page load.
        webView.addJavascriptInterface(new OfferWallHolder(this), "ValmeNex");
        String userId = ValmeNex.getInstance().userId;
        // Both ids are URL-encoded, and a null user id is sent as empty. The page uses BASE_URL as
        // it is now, so a changed server address is followed.
        AppLovinNetworkBridge.webviewLoadUrl(webView, RetrofitClient.BASE_URL + "wall?app_id="
                + Uri.encode(new LocalStorage(this).getString("APP_ID")) + "&user_id=" + Uri.encode(userId == null ? "" : userId));
        new ConsentRequest(this).show();
        // Checked on every create; the dialog only appears while usage access is missing.
        if (!PlaytimeUtils.hasUsageStatsPermission(this)) {
            PlaytimeUtils.showPermissionDialog(this, "Allow usage access, so that the offers you try are tracked");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, for example after coming back from a tried offer.
        new CheckOfferTask(this).execute((Object[]) new Void[0]);
        // Paired with removeCallbacks in onPause, so the self-reposting refresh never runs while
        // the screen is hidden.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(refresh);
        super.onPause();
    }
}
