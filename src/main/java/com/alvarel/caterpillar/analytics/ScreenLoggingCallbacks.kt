package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ScreenLoggingCallbacks(logEvent: LogEventFunction) : Application.ActivityLifecycleCallbacks {

    val eventLogger: (String, Bundle) -> Unit

    init {
        this.eventLogger = logEvent
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_created", b)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_destroyed", b)
    }

    override fun onActivityPaused(activity: Activity) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_paused", b)
    }

    override fun onActivityResumed(activity: Activity) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_resumed", b)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_started", b)
    }

    override fun onActivityStopped(activity: Activity) {
        val b = Bundle()
        b.putString("screen_class", activity.localClassName)
        eventLogger("activity_stopped", b)
    }
}
