package com.valmenex

import android.widget.PopupWindow

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener

// Clears the balloon body's animation when the popup closes, then notifies the dismiss listener if one is set
class BalloonDismissHandler(val balloon: Balloon) :
    PopupWindow.OnDismissListener {
    val onBalloonDismissListener: OnBalloonDismissListener? = null

    override fun onDismiss() {
        val b = balloon.e.b
        // The running animation is cancelled and reset before the view clears it, and g() runs
        // afterwards.
        balloon.e.b.animation?.let {
            it.cancel()
            it.reset()
        }
        b.clearAnimation()
        balloon.g()
        onBalloonDismissListener?.a()
    }
}
