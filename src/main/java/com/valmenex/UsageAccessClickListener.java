/*
 * Handles a click on a usage-access dialog, with the action fixed at construction. Mode 0 finishes
 * the dialog's activity, if it has one, and closes the dialog. Any other mode opens the system
 * usage-access settings for the package of the dialog's context, then dismisses the dialog.
 * safedkStartActivity logs the call and passes the intent to a brand-safety check before starting
 * it.
 */
package com.valmenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;

public final class UsageAccessClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogUsageAccess dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Activity activity = this.dialog.activity;
                // A null activity is skipped, but the dialog is still dismissed.
                if (activity != null) {
                    activity.finish();
                }
                this.dialog.dismiss();
                break;
            }
            default: {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Context context = this.dialog.context;
                // The package URI makes the settings screen point at this app's own entry instead
                // of the full list.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                safedkStartActivity(context, intent);
                this.dialog.dismiss();
            }
        }
    }

    public UsageAccessClickListener(DialogUsageAccess usageAccessDialog, int action) {
        mode = action;
        this.dialog = usageAccessDialog;
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns right after logging, so nothing is reported or started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }
}
