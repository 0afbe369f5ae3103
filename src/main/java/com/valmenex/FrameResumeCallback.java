/*
 * Bridges a Choreographer frame callback to a suspended coroutine: when the next frame arrives,
 * the stored continuation resumes with the frame time in nanoseconds as its value.
 */
package com.valmenex;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FrameResumeCallback implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameResumeCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        Long frameTime = frameTimeNanos;
        // resumeUndispatched resumes the coroutine right inside this frame callback rather than
        // queuing another dispatch on the main dispatcher; the long is boxed first because the
        // resume value must be an object.
        this.continuation.resumeUndispatched(mainDispatcher, frameTime);
    }
}
