/*
 * Routes each analytics event by its kind: InAppPurchase and AdImpression events go only to the
 * tracker held as filteredLogger, a fixed set of event names is dropped, and every other event
 * goes to the primary, secondary and tertiary trackers in that order.
 */
package analytics.events

import app.analytics.AnalyticsEvent
import app.analytics3.AmplitudeAnalyticsTracker
import app.analytics3.FacebookAnalyticsTracker
import app.analytics3.LocalLogger
import app.analytics3.RemoteLogger
import analytics.AnalyticsTracker

class AnalyticsRouter(
    amplitudeTracker: AmplitudeAnalyticsTracker,
    localLogger: LocalLogger,
    remoteLogger: RemoteLogger,
    facebookTracker: FacebookAnalyticsTracker
) : AnalyticsTracker {

    @JvmField
    val primaryLogger: AnalyticsTracker = amplitudeTracker
    @JvmField
    val secondaryLogger: AnalyticsTracker = localLogger
    @JvmField
    val tertiaryLogger: AnalyticsTracker = remoteLogger
    @JvmField
    val filteredLogger: AnalyticsTracker = facebookTracker

    override fun logEvent(event: AnalyticsEvent) {

        // The type check runs before the name check, so a purchase or ad-impression event reaches
        // filteredLogger even when its name is in the dropped list.
        when (event) {
            is AnalyticsEvent.InAppPurchase -> {
                filteredLogger.logEvent(event)
                return
            }
            is AnalyticsEvent.AdImpression -> {
                filteredLogger.logEvent(event)
                return
            }
            else -> {}
        }

        // These events are not sent to the other trackers.
        when (event.name) {
            "Rating", "screenView", "InterstitialAd", "EnhanceTutorial", "MediaPermission" -> {
                return
            }
        }

        primaryLogger.logEvent(event)
        secondaryLogger.logEvent(event)
        tertiaryLogger.logEvent(event)

    }
}
