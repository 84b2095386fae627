/*
 * Logs whether the user is new or existing from a stored first-open flag; a missing flag counts as
 * new, and the first call sets it so later calls report existing.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.analytics.AnalyticsEvent
import storage.prefs.putValue

class FirstOpenTrackingLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(o: Unit) {
        fragment.analytics.logEvent(
            if (!fragment.preferenceManager.sharedPreferences.getBoolean("first_time_app_open", false)) {
                putValue("first_time_app_open", true, fragment.preferenceManager.sharedPreferences)
                AnalyticsEvent.AppUser("new user")
            } else AnalyticsEvent.AppUser("existing user")
        )
    }
}
