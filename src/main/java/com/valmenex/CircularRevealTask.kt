package com.valmenex

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils

class CircularRevealTask(
    val target: Any,
    val duration: Long,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Mode 0 drove an AppLovin ExoPlayer class that Kotlin cannot name (com.applovin.exoplayer2.b.g.a); it is removed.

            else -> {
                // Every mode reaches this branch, so target must be a View or the cast throws
                // ClassCastException.
                val view = target as View
                // Reveal from the view's center once it is attached.
                if (view.isAttachedToWindow) {
                    view.visibility = View.VISIBLE
                    // Grows from radius 0 at the center to the longer side; e.g. 200x100 reveals
                    // from (100, 50) to radius 200, past every corner.
                    val animator: Animator = ViewAnimationUtils.createCircularReveal(
                        view,
                        view.width / 2,
                        view.height / 2,
                        0f,
                        Math.max(view.width, view.height).toFloat()
                    )
                    animator.duration = duration
                    animator.start()
                }
            }
        }
    }
}
