package com.valmenex

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.skydoves.progressview.ProgressLabelConstraints
import com.skydoves.progressview.ProgressView
import com.skydoves.progressview.TextForm

class ProgressLabelTask(val progressView: ProgressView, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val progressLayoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )

                when {
                    !(progressView.h <= progressView.k) -> when {
                        progressView.e() -> progressLayoutParams.height = progressView.d(progressView.k).toInt()
                        else -> progressLayoutParams.width = progressView.d(progressView.k).toInt()
                    }

                    else -> {
                        val sideSize = when {
                            progressView.e() -> progressView.height
                            else -> progressView.width
                        }
                        when {
                            progressView.e() -> progressLayoutParams.height = sideSize
                            else -> progressLayoutParams.width = sideSize
                        }
                    }
                }

                with (progressView.d) {
                    layoutParams = progressLayoutParams
                    c()
                    progressView.removeView(this)
                    progressView.addView(this)
                }

                progressView.c.apply {
                    when {
                        progressView.A != null -> {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setGravity(requireNotNull(progressView.A))
                        }

                        !progressView.e() -> {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setGravity(Gravity.CENTER_VERTICAL)
                        }

                        else -> {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                        }
                    }

                    val builder = TextForm.Builder(progressView.context)
                    builder.a = progressView.labelText
                    builder.b = progressView.labelSize
                    builder.d = progressView.labelTypeface
                    builder.e = progressView.labelTypefaceObject
                    TextForm(builder).let { form ->
                        text = form.a
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, form.b)
                        setTextColor(form.c)
                        form.e?.let { typeface = it } ?: setTypeface(typeface, form.d)
                    }

                    progressView.removeView(this)
                    progressView.addView(this)

                    progressView.post(ProgressLabelTask(progressView, 1))
                    if (progressView.f) progressView.f()

                    return
                }
            }

            else -> {
                if (progressView.labelView.width + progressView.labelSpace < progressView.d(progressView.k)) {
                    with (progressView) {
                        val x = (d(k) - labelView.width) - labelSpace
                        if (labelConstraints == ProgressLabelConstraints.ALIGN_PROGRESS) {
                            labelView.setTextColor(labelColorInner)
                            when {
                                e() -> labelView.y = x
                                else -> labelView.x = x
                            }
                        }
                    }
                } else {
                    with (progressView) {
                        val x = d(k) + labelSpace
                        if (labelConstraints == ProgressLabelConstraints.ALIGN_PROGRESS) {
                            labelView.setTextColor(labelColorOuter)
                            when {
                                e() -> labelView.y = x
                                else -> labelView.x = x
                            }
                        }

                        return
                    }
                }
            }

        }
    }
}
