package io.melrafen.offerwall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.valmenex.UsageAccessClickListener;

import io.melrafen.offerwall.R;

/**
 * Asks for usage access: the allow button opens the app's usage-access settings, the close button
 * dismisses the dialog and finishes activity.
 */
public class DialogUsageAccess extends Dialog {
    public final Activity activity;
    public final Context context;

    public DialogUsageAccess(Activity activity) {
        super(activity);
        this.activity = activity;
        // Context and activity are the same object.
        this.context = activity;
        setContentView(R.layout.dialog_usage_access);
        // The listener tells the buttons apart by this index: 0 is close, 1 is allow.
        findViewById(R.id.btnClose).setOnClickListener(new UsageAccessClickListener(this, 0));
        findViewById(R.id.btnAllowPermissions).setOnClickListener(new UsageAccessClickListener(this, 1));
    }
}
