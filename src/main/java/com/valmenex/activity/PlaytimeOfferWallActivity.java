package com.valmenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.valmenex.R;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValmeNex offer wall screen, which the ongoing notification (PlaytimeUtils
 * .showOngoingNotification) opens: the WebView of activity_valmenex_offerwall and the state that the
 * SDK's runnables read and write. The address of the wall page is not in the SDK's code, so nothing
 * is loaded into it yet.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valmenex_offerwall);
        webView = findViewById(R.id.webviewPage);
        handler = new Handler(Looper.getMainLooper());
    }
}
