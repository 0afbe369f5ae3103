// Stand-in for the Privonor offer-wall SDK's wall screen (an outside ad SDK that no registry serves): a WebView
// of Privonor.WALL_URL for the user it is opened for. It runs in the SDK's process (":privonor").
package io.privonor.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivonorWallActivity extends Activity {
    static final String EXTRA_USER_ID = "privonor_user_id";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Uri.parse(Privonor.WALL_URL).buildUpon()
                .appendQueryParameter("userId", getIntent().getStringExtra(EXTRA_USER_ID)).build().toString());
    }
}
