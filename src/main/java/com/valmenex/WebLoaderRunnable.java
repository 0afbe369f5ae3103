/*
 * When connected, shows a full-screen translucent dialog with a WebView and loads url in it
 * through AppLovinNetworkBridge with JavaScript on. Eight seconds later it runs
 * PendingRedirectRunnable(2), which calls PlaytimeUtils.handlePendingUrl. The activity, dialog,
 * WebView and handler live in PlaytimeUtils static fields and are shared with that later call.
 * Without a connection, only a toast is shown.
 */
package com.valmenex;

import android.app.Dialog;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class WebLoaderRunnable implements Runnable {
    public final OfferWallHolder host;
    public final  String url;

    public WebLoaderRunnable(OfferWallHolder host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        if (PlaytimeUtils.isNetworkConnected(host.activity)) {
            String weburl = url;
            // A null URL returns before anything is created, so no dialog appears and no delayed
            // task is posted.
            if (weburl == null) {
                return;
            }

            PlaytimeUtils.activity = host.activity;
            PlaytimeUtils.progressDialog = new Dialog(host.activity, android.R.style.Theme_Light);
            PlaytimeUtils.progressDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
            PlaytimeUtils.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            PlaytimeUtils.progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            PlaytimeUtils.progressDialog.setCancelable(true);
            PlaytimeUtils.progressDialog.setCanceledOnTouchOutside(true);
            PlaytimeUtils.progressDialog.setContentView(R.layout.dialog_valmenex_progressbar);
            PlaytimeUtils.webView = (WebView) PlaytimeUtils.progressDialog.findViewById(R.id.webloader);
            // The dialog is not shown while the activity is finishing, since showing a window for
            // a finishing activity can fail; the page load still goes ahead.
            if (!host.activity.isFinishing() && !PlaytimeUtils.progressDialog.isShowing()) {
                PlaytimeUtils.progressDialog.show();
            }

            WebSettings settings = PlaytimeUtils.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            PlaytimeUtils.webView.setWebViewClient(new LoaderWebViewClient());
            AppLovinNetworkBridge.webviewLoadUrl(PlaytimeUtils.webView, weburl);

            // Callbacks left by an earlier run are removed first, so repeated runs leave only the
            // newest 8-second task.
            if (PlaytimeUtils.handler != null) {
                PlaytimeUtils.handler.removeCallbacksAndMessages(null);
            }
            // new Handler() binds to the calling thread's Looper, so this runnable must run on a
            // thread that has one, such as the main thread.
            PlaytimeUtils.handler = new Handler();
            PlaytimeUtils.handler.postDelayed(
                    new PendingRedirectRunnable(2), 8000);
        } else {
            PlaytimeUtils.showToast(host.activity, "No internet connection");
        }
    }
}
