/*
 * Click handler for the login screen that runs one of two actions chosen by mode. Mode 0 checks
 * the optional referral code, stores it on the activity's login request and launches Google
 * sign-in through the activity's launcher. Any other mode records a skipped login, opens the main
 * screen when needed and closes the login screen. The activity's fields are read only at click
 * time, so the input, request, client and launcher must be set before a click arrives.
 */
package com.valmenex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final CF_MyLogin activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CF_Common.hideKeyboard(view, this.activity);
                // An empty referral code is accepted; otherwise 6-10 digits or uppercase letters.
                boolean valid = true;
                // The text is trimmed before its length is checked, so a field holding only spaces
                // counts as empty and stays valid.
                if (this.activity.referralCodeInput.getText().toString().trim().length() > 0) {
                    valid = false;
                    // The allowed length is 6 to 10 inclusive; for example "ABC12" has 5
                    // characters, so valid stays false and the alert is shown.
                    if (this.activity.referralCodeInput.getText().toString().trim().length() >= 6
                            && this.activity.referralCodeInput.getText().toString().trim().length() <= 10) {
                        String code = this.activity.referralCodeInput.getText().toString().trim();
                        valid = true;
                        for (int index = 0; index < code.length(); index++) {
                            // The first character that is neither a digit nor uppercase rejects
                            // the code; "abc123" fails at 'a'. Both Character checks also accept
                            // non-Latin digits and uppercase letters.
                            if (!Character.isDigit(code.charAt(index)) && !Character.isUpperCase(code.charAt(index))) {
                                valid = false;
                                break;
                            }
                        }
                    }
                }
                if (valid) {
                    // The trimmed text is stored, so surrounding spaces never reach the request,
                    // and an empty field is stored as an empty string.
                    this.activity.loginRequest.setReferralCode(this.activity.referralCodeInput.getText().toString().trim());
                    GoogleSignInClient googleSignInClient = this.activity.googleSignInClient;
                    // GoogleSignInClient.getSignInIntent() picks the intent by the client's sign-in mode
                    // (R8 had inlined it here through internals the served library does not expose).
                    Intent intent = googleSignInClient.getSignInIntent();
                    this.activity.signInLauncher.launch(intent);
                } else {
                    // An invalid code leaves the screen open with an alert titled by the app name,
                    // and sign-in is not started.
                    CF_Common.showAlertDialog(this.activity, this.activity.getString(high.reward.coin.fiesta.winprize.R.string.app_name), "Please enter valid referral code", false);
                }
                return;
            default:
                // The skip flag is written before any navigation, so it is set even when this
                // screen only finishes.
                CF_SharedPrefs.getInstance().put("isSkippedLogin", Boolean.TRUE);
                // MainActivity opens on the first skip (a missing key reads as true) or when this
                // activity is the task root, so finishing it does not leave the task empty.
                if (CF_SharedPrefs.getInstance().prefs.getBoolean("isFirstLogin", true) || this.activity.isTaskRoot()) {
                    // Clearing the flag means later skips from a screen that is not the task root
                    // only finish.
                    CF_SharedPrefs.getInstance().put("isFirstLogin", Boolean.FALSE);
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    intent.putExtra("isFromLogin", true);
                    safedk_Context_startActivity(this.activity, intent);
                }
                // Both branches of the skip path end here, so the login screen always closes after
                // a skip.
                this.activity.finish();
                return;
        }
    }

    /**
     * Mode 0 selects the referral and sign-in path; any other value selects the skip path.
     */
    public LoginClickListener(CF_MyLogin activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Wraps Context.startActivity with a SafeDK log line and a call to
     * BrandSafetyUtils.detectAdClick tagged "com.applovin". A null intent returns quietly instead
     * of reaching startActivity.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }
}
