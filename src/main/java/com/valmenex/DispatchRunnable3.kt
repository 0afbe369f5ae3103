package com.valmenex

import android.graphics.Rect
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.ApplicationService
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon

// Runnable that runs one of several deferred library and balloon-arrow tasks, chosen by kind
class DispatchRunnable3(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        // Kinds 0 to 14 forward to library statics with kind-specific argument types; any other
        // kind positions the balloon arrow.
        when (kind) {
            0 -> QueryInterceptorDatabase.e(first as QueryInterceptorDatabase, second as String, third as Array<Any?>)
            1 -> QueryInterceptorDatabase.h(first as QueryInterceptorDatabase, second as String, third as List<*>)
            2 -> Processor.c(first as Processor, second as ListenableFuture<*>, third as WorkerWrapper)
            3 -> WorkerUpdater.b(first as SettableFuture<*>, second as WorkManagerImpl, third as WorkRequest)
            4 -> com.applovin.exoplayer2.b.g.a_2.f(first as com.applovin.exoplayer2.b.g.a_2, second as com.applovin.exoplayer2.v, third as com.applovin.exoplayer2.c.h)
            5 -> com.applovin.exoplayer2.d.g.a_2.a(first as com.applovin.exoplayer2.d.g.a_2, second as com.applovin.exoplayer2.d.g, third as Exception)
            6 -> com.applovin.exoplayer2.h.q.a_2.c(first as com.applovin.exoplayer2.h.q.a_2, second as com.applovin.exoplayer2.h.q, third as com.applovin.exoplayer2.h.m)
            7 -> com.applovin.exoplayer2.m.n.a_2.c(first as com.applovin.exoplayer2.m.n.a_2, second as com.applovin.exoplayer2.v, third as com.applovin.exoplayer2.c.h)
            8 -> SessionManager.b(first as SessionManager, second as android.content.Context, third as PerfSession)
            9 -> TransportManager.f(first as TransportManager, second as TraceMetric, third as ApplicationProcessState)
            10 -> TransportManager.e(first as TransportManager, second as NetworkRequestMetric, third as ApplicationProcessState)
            11 -> TransportManager.a(first as TransportManager, second as GaugeMetric, third as ApplicationProcessState)
            12 -> ConfigGetParameterHandler.a(first as com.google.android.gms.common.util.BiConsumer<*, *>, second as String, third as ConfigContainer)
            13 -> PermissionsActivity.a(first as PermissionsActivity, second as Array<String>, third as IntArray)
            14 -> ApplicationService.b(first as ApplicationService, second as java.lang.Runnable, third as ApplicationService)
            else -> (first as Balloon).run {
                val (anchor, img) = second as View to third as AppCompatImageView
                // With ALIGN_FIXED the configured orientation is kept and n() is skipped.
                if (d.l != ArrowOrientationRules.ALIGN_FIXED) {
                    val visibleRect = Rect()
                    anchor.getGlobalVisibleRect(visibleRect)
                    // getLocationOnScreen fills xy with the content view's screen x and y.
                    val xy = intArrayOf(0, 0)
                    f.getContentView().getLocationOnScreen(xy)
                    // The arrow flips when the content's top lies on the wrong side of the anchor,
                    // e.g. TOP with content y 300 and anchor visible bottom 500 becomes BOTTOM.
                    if (d.m == ArrowOrientation.TOP && xy[1] < visibleRect.bottom) d.m = ArrowOrientation.BOTTOM else if (d.m == ArrowOrientation.BOTTOM && xy[1] > visibleRect.top) d.m = ArrowOrientation.TOP
                    // n() runs only after the flip check, so it sees the final orientation.
                    n()
                }
                // With the builder's P flag set, START and END trade places
                var orientation = d.m
                if (d.P) orientation = when (orientation) {
                    ArrowOrientation.START -> ArrowOrientation.END
                    ArrowOrientation.END -> ArrowOrientation.START
                    else -> orientation
                }
                // Only ordinals 0 to 3 are handled; for any other ordinal img keeps its previous
                // rotation and position.
                when (orientation.ordinal) {
                    0 -> {
                        img.setRotation(180.0f)
                        img.setX(i(anchor).toFloat())
                        // The minus one overlaps the arrow one pixel into the bottom edge of e.d,
                        // e.g. y 100 and height 200 give 299.
                        img.setY((e.d.getY() + e.d.getHeight()) - 1)
                        // Elevation is zeroed only for this orientation.
                        ViewCompat.setElevation(img, 0.0f)
                    }
                    1 -> {
                        img.setRotation(0.0f)
                        img.setX(i(anchor).toFloat())
                        // The arrow sits d.i above e.d plus one pixel of overlap, e.g. y 100 and
                        // d.i 24 give 77.
                        img.setY((e.d.getY() - d.i) + 1)
                    }
                    2 -> {
                        img.setRotation(-90.0f)
                        // Same one-pixel overlap horizontally, e.g. x 50 and d.i 24 give 27.
                        img.setX((e.d.getX() - d.i) + 1)
                        img.setY(j(anchor).toFloat())
                    }
                    3 -> {
                        img.setRotation(90.0f)
                        // Places the arrow at the right edge of e.d, overlapping by one pixel.
                        img.setX((e.d.getX() + e.d.getWidth()) - 1)
                        img.setY(j(anchor).toFloat())
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so d.g decides whether the arrow shows at
                // all.
                img.setVisibility(if (d.g) 0 else 8)
            }
        }
    }
}
