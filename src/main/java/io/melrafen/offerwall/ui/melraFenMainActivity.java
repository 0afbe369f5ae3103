package io.melrafen.offerwall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmenex.BackKeyListener;
import com.valmenex.DeferredInitRunnable;

import io.melrafen.offerwall.R;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.dialog.DialogExit;
import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;

import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offer wall screen that MelraFen.openOfferwall starts, with the SDK's ids as intent extras:
 * the wall's web page in the WebView of activity_ad_jump_main, with WebAppInterface as its
 * JavaScript bridge and BackKeyListener on the back key. It registers the user (userprofile) and,
 * once the app has usage access, sends the installed packages (packages); without usage access it
 * asks for it with DialogUsageAccess.
 */
public class melraFenMainActivity extends Activity {
    /** Read by BackKeyListener, which does not use the value. */
    public static HashSet<String> z = new HashSet<>();

    /** The views of the layout. */
    public Views m;
    /** Set by the first back press on the wall's start page; a second press within 2 s exits. */
    public boolean n;
    /** The exit dialog that the first back press shows. */
    public DialogExit o;
    /** When true, the next back press reloads the start page. */
    public Boolean v = Boolean.FALSE;
    /** The wall's start page. */
    public String x;

    private String appId;
    private String userId;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_jump_main);
        m = new Views(findViewById(R.id.melrafenWebView));
        // The dialog is built once here and reused by every back press.
        o = new DialogExit(this);
        Intent intent = getIntent();
        appId = intent.getStringExtra(getString(R.string.appId));
        userId = intent.getStringExtra(getString(R.string.userid));
        String accountId = intent.getStringExtra(getString(R.string.accountid));
        String gaid = intent.getStringExtra(getString(R.string.gaid));
        // The builder percent-encodes each value, so ids that contain "&" or spaces cannot break
        // the query, for example explore?appId=a%26b&userId=...
        x = Uri.parse(RetrofitInstance.URL_BASE + "explore").buildUpon()
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("accountId", accountId)
                .appendQueryParameter("gaId", gaid)
                .build().toString();

        WebView webView = m.b;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView rather than in
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page calls the bridge as window.Android. Its methods run on a WebView thread, not
        // the UI thread.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setOnKeyListener(new BackKeyListener(this));
        webView.loadUrl(x);

        JsonObject profile = new JsonObject();
        profile.addProperty("appId", appId);
        profile.addProperty("userId", userId);
        profile.addProperty("accountId", accountId);
        profile.addProperty("gaId", gaid);
        // A missing extra is sent as a JSON null. Because this runs in onCreate, the profile is
        // sent again each time the activity is recreated.
        RetrofitInstance.createApiServices().createProfile(json(profile)).enqueue(new LogCallback("userprofile"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume. After the user grants access in settings and comes
        // back, the packages are sent then. Without access the dialog shows again and nothing is
        // sent.
        if (!hasUsageAccess()) {
            new DialogUsageAccess(this).show();
            return;
        }
        JsonArray packages = new JsonArray();
        // On Android 11 and later, package visibility rules limit this list to the packages the
        // app is allowed to see.
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            packages.add(info.packageName);
        }
        JsonObject body = new JsonObject();
        body.addProperty("appId", appId);
        body.addProperty("userId", userId);
        body.add("packages", packages);
        // This runs on every resume with access, so the list is sent repeatedly.
        RetrofitInstance.createApiServices().sendPackages(json(body)).enqueue(new LogCallback("packages"));
    }

    private boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts. MODE_DEFAULT, where the system decides, is treated as no
        // access.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
    }

    /** Logs the server's reply to a request; the wall does not depend on it. */
    private static final class LogCallback implements Callback<ResponseBody> {
        private final String request;

        LogCallback(String request) {
            this.request = request;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            Log.i("melrafen offerwall", request + ": HTTP " + response.code());
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.e("melrafen offerwall", request + " failed: " + t.getMessage());
        }
    }

    public static final class Views {
        public final WebView b;

        public Views(WebView webView) {
            this.b = webView;
        }
    }

    /**
     * The page's JavaScript bridge ("Android"). this$0 is the activity it belongs to (named as its
     * callers name it).
     */
    public static final class WebAppInterface {
        public final melraFenMainActivity this$0;

        public WebAppInterface(melraFenMainActivity activity) {
            this.this$0 = activity;
        }

        /** Opens an offer's link (its store page); back on the wall, back reloads the start page. */
        @JavascriptInterface
        public void openOffer(String url) {
            // This is set before leaving the wall, so that back on the wall the next back press
            // reloads the start page x.
            this$0.v = Boolean.TRUE;
            this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        /** The page's close button: asks with the exit dialog. */
        @JavascriptInterface
        public void exitOfferwall() {
            // The bridge runs off the UI thread, so the dialog work is posted to it.
            this$0.runOnUiThread(new DeferredInitRunnable(this, 23));
        }
    }
}
