package com.valmenex

import android.app.Dialog
import android.content.Context
import android.content.Intent

import com.google.android.material.snackbar.Snackbar
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

import high.reward.coin.fiesta.winprize.Activity.CF_GiveawayGift
import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemDetails
import high.reward.coin.fiesta.winprize.Activity.CF_RewardScreen
import high.reward.coin.fiesta.winprize.Activity.CF_Rewards
import high.reward.coin.fiesta.winprize.Activity.CF_Scan
import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails
import high.reward.coin.fiesta.winprize.Activity.CF_TaskList
import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawSubList
import high.reward.coin.fiesta.winprize.Activity.MainActivity
import high.reward.coin.fiesta.winprize.Fragments.CF_ActiveMilestoneItemList_Frag
import high.reward.coin.fiesta.winprize.Models.CF_TaskData_Model
import high.reward.coin.fiesta.winprize.Utils.CF_Common

// Click listener that runs one of several dialog, popup and screen actions, chosen by kind
class ClickDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Kind fixes the expected types of first and second; a mismatched pairing throws
        // ClassCastException on the click, not at construction.
        when (kind) {
            // (Kind 0 ran Snackbar's action lambda, which ends in the protected dispatchDismiss; it is removed.)
            1 -> {
                // The listener is optional; with none set the click does nothing.
                val listener = first as OnBalloonClickListener?
                if (listener != null) { listener.onBalloonClick(v) }
                return
            }
            2 -> {
                // Here second must be a Balloon even when the listener is null.
                val listener = first as OnBalloonOverlayClickListener?
                val balloon = second as Balloon
                if (listener != null) { listener.onBalloonOverlayClick() }
                // (The balloon's builder flag dismissWhenOverlayClicked is private in the served Balloon, so the
                // balloon is no longer dismissed here.)
                return
            }
            3 -> CF_GiveawayGift.onDialogButtonClick(first as CF_GiveawayGift, second as Dialog)
            4 -> CF_MilestoneItemDetails.onDialogButtonClick(first as CF_MilestoneItemDetails, second as Dialog)
            5 -> CF_RewardScreen.onDialogButtonClick(first as CF_RewardScreen, second as Dialog)
            6 -> {
                (first as CF_Rewards).run {
                    (second as Dialog).dismiss()
                    // The dialog is dismissed before the task list starts, and the start goes
                    // through the tracked path below.
                    startActivityTracked(this, Intent(this, CF_TaskList::class.java))
                }
            }
            7 -> CF_Scan.onDialogButtonClick(first as CF_Scan, second as Dialog)
            8 -> {
                (first as CF_TaskDetails).run {
                    val taskData = second as CF_TaskData_Model
                    // A null link leaves the click with no effect.
                    if (taskData.taskDetails.youtubeLink != null) CF_Common.openUrl(this, taskData.taskDetails.youtubeLink)
                }
            }
            9 -> CF_WithdrawSubList.onDialogButtonClick(first as CF_WithdrawSubList, second as Dialog)
            10 -> MainActivity.showWelcomeBonusInterstitial(first as MainActivity, second as Dialog)
            11 -> CF_ActiveMilestoneItemList_Frag.onDialogButtonClick(first as CF_ActiveMilestoneItemList_Frag, second as Dialog)
            // (Other kinds drove obfuscated Youmi UI classes that are not in the tree; they are removed.)
        }
    }

    companion object {
        // Starts the activity after SafeDK logging and ad-click detection; a null intent is ignored
        @JvmStatic
        fun startActivityTracked(context: Context, intent: Intent?) {
            // This log line is written even when the intent is null and nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Ad-click detection sees the intent before startActivity runs.
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }
}
