package com.valmenex

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import com.applovin.exoplayer2.b.g.a_2

class CircularRevealTask(
    val target: Any,
    val duration: Long,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> a_2.c(
                target as a_2,
                duration
            )

            else -> {
                val view = target as View
                // Reveal from the view's center once it is attached.
                if (view.isAttachedToWindow) {
                    view.visibility = View.VISIBLE
                    val animator: Animator = ViewAnimationUtils.createCircularReveal(
                        view,
                        (view.left + view.right) / 2,
                        (view.top + view.bottom) / 2,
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
