package io.melrafen.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import io.melrafen.offerwall.R;
import io.melrafen.offerwall.ui.dialog.DialogExit;

import java.util.HashSet;

/**
 * The offer wall screen that MelraFen.openOfferwall starts, with the SDK's ids as intent extras:
 * the WebView of activity_ad_jump_main and the state that com.valmenex.BackKeyListener reads. The
 * address of the wall page (x) is not in the SDK's code, so nothing is loaded into it yet.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_jump_main);
        m = new Views(findViewById(R.id.melrafenWebView));
    }

    public static final class Views {
        public final WebView b;

        public Views(WebView webView) {
            this.b = webView;
        }
    }

    /**
     * The page's JavaScript bridge. this$0 is the activity it belongs to (named as its callers name
     * it).
     */
    public static final class WebAppInterface {
        public final melraFenMainActivity this$0;

        public WebAppInterface(melraFenMainActivity activity) {
            this.this$0 = activity;
        }
    }
}
