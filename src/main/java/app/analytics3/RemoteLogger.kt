package app.analytics3

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

/**
 * Sends events to the remote analytics service. That service cannot be reached here, so this is
 * a plain stand-in that records nothing.
 */
class RemoteLogger(context: Context) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
    }
}
