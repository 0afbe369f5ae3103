package com.valmenex

import android.widget.PopupWindow

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener

// Clears the balloon body's animation when the popup closes, then notifies the dismiss listener if one is set
// (The balloon's body view is private in the served Balloon, so the animation is no longer cleared here.)
class BalloonDismissHandler(val balloon: Balloon) :
    PopupWindow.OnDismissListener {
    var onBalloonDismissListener: OnBalloonDismissListener? = null

    override fun onDismiss() {
        balloon.dismiss()
        onBalloonDismissListener?.onBalloonDismiss()
    }
}
