/*
 * Click handler for a withdraw dialog. It checks the entered account text against the chosen
 * withdraw option from CF_WithdrawSubList's list. If the text is valid, it stores the position on
 * the activity, closes the dialog and starts CF_WithdrawWalletCoins_Async with the option's id,
 * its minimum points as the coin amount and the trimmed text. A Type extra of "1" in the
 * activity's intent means phone-number input.
 */
package com.valmenex;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawSubList;
import high.reward.coin.fiesta.winprize.Async.CF_WithdrawWalletCoins_Async;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.regex.Pattern;

public final class WithdrawClickListener implements View.OnClickListener {
    public final CF_WithdrawSubList activity;
    public final EditText editText;
    public final int position;
    public final Dialog dialog;

    public WithdrawClickListener(CF_WithdrawSubList activity, EditText editText, int position, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        // The activity's intent must carry a Type extra.
        if (activity.getIntent().getStringExtra("Type").equals("1")) {
            // For example, " 9876543210 " trims to 10 characters and passes if it matches
            // CF_Common.phonePattern, while "98765 43210" is 11 characters and fails.
            if (this.editText.getText().toString().trim().length() == 10 && CF_Common.phonePattern.matcher(this.editText.getText().toString().trim()).matches()) {
                activity.selectedPosition = this.position;
                this.dialog.dismiss();
                String id = activity.withdrawList.get(this.position).getId();
                activity.withdrawList.get(this.position).getTitle();
                String coin = activity.withdrawList.get(this.position).getMinPoint();
                new CF_WithdrawWalletCoins_Async(activity, id, coin, this.editText.getText().toString().trim());
                return;
            }
        }
        // With Type "1" this line is reached only after the phone check fails, so it always shows
        // the popup; for other types the option's regex must match the whole trimmed text.
        if (activity.getIntent().getStringExtra("Type").equals("1") || !Pattern.matches(activity.withdrawList.get(this.position).getRegxPatten(), this.editText.getText().toString().trim())) {
            // The popup message is the option's hint name followed by " is Invalid!".
            CF_Common.showMessagePopup(activity, activity.getString(high.reward.coin.fiesta.winprize.R.string.app_name), activity.withdrawList.get(this.position).getHintName() + " is Invalid!", false);
            return;
        }
        // The valid non-phone path does the same steps as the phone path, with text already
        // checked by the option's regex.
        activity.selectedPosition = this.position;
        this.dialog.dismiss();
        String id = activity.withdrawList.get(this.position).getId();
        activity.withdrawList.get(this.position).getTitle();
        String coin = activity.withdrawList.get(this.position).getMinPoint();
        new CF_WithdrawWalletCoins_Async(activity, id, coin, this.editText.getText().toString().trim());
    }
}
