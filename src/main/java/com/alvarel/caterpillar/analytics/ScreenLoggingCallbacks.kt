/*
 * Reports Activity lifecycle transitions to a caller-supplied logging function once registered on
 * an Application. Every callback except onActivitySaveInstanceState puts the activity's
 * localClassName under "screen_class" in a new Bundle. It then logs that Bundle under an event
 * name matching the transition.
 */
package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ScreenLoggingCallbacks(logEvent: LogEventFunction) : Application.ActivityLifecycleCallbacks {

    /**
     * Set from the constructor argument, so LogEventFunction must be assignable to (String,
     * Bundle) -> Unit.
     */
    val eventLogger: (String, Bundle) -> Unit

    init {
        this.eventLogger = logEvent
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A fresh Bundle per event keeps one event's parameters separate from another's if the
        // logger keeps a reference to it.
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_created", params)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_destroyed", params)
    }

    override fun onActivityPaused(activity: Activity) {
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_paused", params)
    }

    override fun onActivityResumed(activity: Activity) {
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_resumed", params)
    }

    /**
     * Left empty, so saving instance state logs no event.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_started", params)
    }

    override fun onActivityStopped(activity: Activity) {
        val params = Bundle()
        params.putString("screen_class", activity.localClassName)
        eventLogger("activity_stopped", params)
    }
}
