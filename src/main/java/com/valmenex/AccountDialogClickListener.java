/*
 * Runs one of four actions when a dialog button is clicked, chosen by kind. Kind 0 dismisses the
 * dialog and constructs a CF_DeleteAc_Async for the activity. Kind 1 dismisses it and opens
 * CF_MyLogin. Kind 2 dismisses it and calls CF_Common.logoutAndResetPrefs. Any other kind only
 * dismisses, and only while the activity is not finishing. Activity launches go through
 * safedkStartActivity, which reports the intent to SafeDK's BrandSafetyUtils before starting it.
 */
package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Async.CF_DeleteAc_Async;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

public final class AccountDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value outside 0 to 2 behaves the same.
     */
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    // Uses the default branch: dismiss only while the activity is alive.
    public AccountDialogClickListener(Activity activity, Dialog dialog) {
        this.kind = 3;
        this.activity = activity;
        this.dialog = dialog;
    }

    public AccountDialogClickListener(Dialog dialog, Activity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:

                if (CF_Common.youmiInitialized) {

                }

                dialog.dismiss();
                new CF_DeleteAc_Async(activity);

                break;

            case 1:

                if (CF_Common.youmiInitialized) {

                }
                dialog.dismiss();
                safedkStartActivity(activity, new Intent(activity, CF_MyLogin.class));
                break;

            case 2:

                if (CF_Common.youmiInitialized) {

                }
                dialog.dismiss();

                CF_Common.logoutAndResetPrefs(activity);
                break;

            default:

                if (CF_Common.youmiInitialized) {

                }
                // Only this branch checks isFinishing; branches 0 to 2 dismiss unconditionally.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * A null intent is still logged, but it is neither reported nor started.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is reported with a fixed package string before startActivity is called.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }
}
