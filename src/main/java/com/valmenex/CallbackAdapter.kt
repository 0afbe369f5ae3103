package com.valmenex

// Forwards activity results and progress view events to a single callback
class CallbackAdapter(val kind: Int, val block: (Any?) -> Unit) :
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.skydoves.progressview.OnProgressChangeListener,
    com.skydoves.progressview.OnProgressClickListener {
    /**
     * Progress values and highlight flags go straight to the block; only activity results are
     * routed by kind.
     */
    override fun onChange(progress: Float) { block(progress) }
    override fun onClickProgress(highlight: Boolean) { block(highlight) }
    override fun onActivityResult(result: Any?) {
        // Kind 0 hands results to ActivityResultCallerKt.a; every other kind uses b.
        // (Both ActivityResultCallerKt helpers are the registerForActivityResult lambda, which just calls the block.)
        when (kind) {
            0 -> block(result)
            else -> block(result)
        }
    }
}
