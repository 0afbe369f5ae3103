package com.valmenex

import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.R

class BalloonAnimationTask(val balloon: Balloon, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val handler = Handler(Looper.getMainLooper())
                val task = BalloonAnimationTask(balloon, 1)
                handler.postDelayed(task, 0L)
            }

            else -> {
                val builder = balloon.d
                val animation = (if (builder.O != Int.MIN_VALUE) builder.O else when (builder.N) {
                    BalloonHighlightAnimation.HEARTBEAT -> {
                        if (builder.g) {
                            when (builder.m) {
                                ArrowOrientation.BOTTOM -> R.anim.balloon_heartbeat_top
                                ArrowOrientation.TOP -> R.anim.balloon_heartbeat_bottom
                                ArrowOrientation.START -> R.anim.balloon_heartbeat_right
                                ArrowOrientation.END -> R.anim.balloon_heartbeat_left
                            }
                        } else R.anim.balloon_heartbeat_center
                    }
                    BalloonHighlightAnimation.SHAKE -> {
                        when (builder.m) {
                            ArrowOrientation.BOTTOM -> R.anim.balloon_shake_top
                            ArrowOrientation.TOP -> R.anim.balloon_shake_bottom
                            ArrowOrientation.START -> R.anim.balloon_shake_right
                            ArrowOrientation.END -> R.anim.balloon_shake_left
                        }
                    }
                    BalloonHighlightAnimation.BREATH -> R.anim.balloon_fade
                    else -> null
                })?.let { animation: Int ->
                    AnimationUtils.loadAnimation(
                        balloon.c, animation
                    )
                }
                if (animation != null) balloon.e.b.startAnimation(animation)
            }
        }
    }
}
