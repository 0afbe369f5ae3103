package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * All three kinds act the same: dismiss, then finish the activity when finishOnDismiss is true.
 */
public final class FinishingDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final boolean finishOnDismiss; // whether the activity is finished after dismissing
    public final Activity activity;

    public FinishingDismissListener(Dialog dialog, boolean finishOnDismiss, Activity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.finishOnDismiss = finishOnDismiss;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // kind only chooses among identical branches.
        switch (kind) {
            case 0:
                // These youmiInitialized branches are empty.
                if (CF_Common.youmiInitialized) {

                }
                // The dialog is dismissed before finish, so it is not left on a closing window.
                dialog.dismiss();
                // The isFinishing check keeps finish from being called a second time.
                if (finishOnDismiss && !activity.isFinishing()) {
                    activity.finish(); // Finish the activity only if the boolean parameter is true
                }
                break;
            case 1:
                if (CF_Common.youmiInitialized) {

                }
                dialog.dismiss();
                if (finishOnDismiss && !activity.isFinishing()) {
                    activity.finish(); // Finish the activity only if the boolean parameter is true
                }
                break;
            default:
                if (CF_Common.youmiInitialized) {

                }
                dialog.dismiss();
                if (finishOnDismiss && !activity.isFinishing()) {
                    activity.finish(); // Finish the activity only if the boolean parameter is true
                }
                break;
        }
    }
}
