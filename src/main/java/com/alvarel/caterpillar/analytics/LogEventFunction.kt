package com.alvarel.caterpillar.analytics

import android.os.Bundle

/**
 * Logs one analytics event: its name and its parameters.
 */
typealias LogEventFunction = (String, Bundle) -> Unit
