package com.valmenex

import androidx.activity.result.ActivityResultCallerKt

// Forwards activity results and progress view events to a single callback
class CallbackAdapter(val kind: Int, val block: (Any?) -> Unit) :
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.skydoves.progressview.OnProgressChangeListener,
    com.skydoves.progressview.OnProgressClickListener {
    /**
     * Progress values and highlight flags go straight to the block; only activity results are
     * routed by kind.
     */
    override fun a(progress: Float) { block(progress) }
    override fun b(highlight: Boolean) { block(highlight) }
    override fun onActivityResult(result: Any?) {
        // Kind 0 hands results to ActivityResultCallerKt.a; every other kind uses b.
        when (kind) {
            0 -> ActivityResultCallerKt.a(block, result)
            else -> ActivityResultCallerKt.b(block, result)
        }
    }
}
