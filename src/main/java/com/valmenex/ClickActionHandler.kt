package com.valmenex

import ym_if.ym_if.ym_if.ym_if.ym_continue.ym_if_2

// Click listener that runs one of several navigation, picker, progress and screen actions, chosen by kind
class ClickActionHandler(val target: Any?, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Kind fixes the type target must have; a mismatch throws ClassCastException when clicked.
        when (kind) {
            0 -> androidx.navigation.Navigation.b(target as androidx.navigation.NavDirections, v)
            1 -> com.google.android.material.datepicker.MaterialDatePicker.b(target as com.google.android.material.datepicker.MaterialDatePicker<*>, v)
            2 -> {
                val hv = target as com.skydoves.progressview.HighlightView
                // Each click flips the highlight, and the listener, if present, receives the new
                // value.
                hv.highlighting = !hv.highlighting
                hv.onProgressClickListener?.b(hv.highlighting)
            }
            3 -> {
                (target as high.reward.coin.fiesta.winprize.Activity.CF_Rewards).run {
                    // CF_Rewards takes the home dialog fields from the shared N, passing null as
                    // the sixth argument.
                    high.reward.coin.fiesta.winprize.Utils.CF_Common.navigateByAction(
                        this,
                        high.reward.coin.fiesta.winprize.Activity.CF_Rewards.N.homeDialog.screenNo,
                        high.reward.coin.fiesta.winprize.Activity.CF_Rewards.N.homeDialog.title,
                        high.reward.coin.fiesta.winprize.Activity.CF_Rewards.N.homeDialog.url,
                        high.reward.coin.fiesta.winprize.Activity.CF_Rewards.N.homeDialog.id,
                        null, high.reward.coin.fiesta.winprize.Activity.CF_Rewards.N.homeDialog.image
                    )
                }
            }
            4 -> {
                (target as high.reward.coin.fiesta.winprize.Activity.MainActivity).run {
                    // Same navigation as kind 3, but reads homeData from this MainActivity.
                    high.reward.coin.fiesta.winprize.Utils.CF_Common.navigateByAction(
                        this,
                        homeData.homeDialog.screenNo,
                        homeData.homeDialog.title,
                        homeData.homeDialog.url,
                        homeData.homeDialog.id,
                        null, homeData.homeDialog.image
                    )
                }
            }
            // Result -1 (RESULT_OK) is set only when n0 is true; finish runs either way.
            5 -> { val a = target as net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity; if (a.n0) a.setResult(-1); a.finish() }
            else -> { val l = target as ym_if_2; l.dismiss(); l.c.setResult(-1); l.c.finish() }
        }
    }
}
