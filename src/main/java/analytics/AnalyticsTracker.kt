package analytics

import app.analytics.AnalyticsEvent

/**
 * Receives the app's analytics events.
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)
}
