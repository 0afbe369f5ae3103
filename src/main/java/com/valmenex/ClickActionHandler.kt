package com.valmenex

// Click listener that runs one of several navigation, picker, progress and screen actions, chosen by kind
class ClickActionHandler(val target: Any?, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Kind fixes the type target must have; a mismatch throws ClassCastException when clicked.
        when (kind) {
            0 -> androidx.navigation.Navigation.findNavController(v).navigate(target as androidx.navigation.NavDirections)
            // (Kind 1 ran MaterialDatePicker's private header-toggle lambda; it is removed.)
            2 -> {
                val highlightView = target as com.skydoves.progressview.HighlightView
                // Each click flips the highlight, and the listener, if present, receives the new
                // value.
                highlightView.highlighting = !highlightView.highlighting
                highlightView.onProgressClickListener?.onClickProgress(highlightView.highlighting)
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
            // (Kinds 5 and up drove obfuscated Youmi UI classes that are not in the tree; they are removed.)
        }
    }
}
