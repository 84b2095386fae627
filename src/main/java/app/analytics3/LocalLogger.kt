/*
 * Writes each analytics event's name and parameters as one debug line under the AnalyticsTAG tag;
 * nothing is stored or sent.
 */
package app.analytics3

import android.content.Context
import android.util.Log
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

/**
 * Writes each event to the device log.
 */
class LocalLogger(context: Context) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        Log.d("AnalyticsTAG", "LocalLogger eventName: ${event.name} arguments: ${event.params}")
    }
}
