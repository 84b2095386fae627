/*
 * Logs whether the user is new or existing, using a preference flag that is stored on first use.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import app.analytics.AnalyticsEvent
import storage.prefs.putValue

class UserTypeTrackingAction(val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val analytics = fragment.analytics
        val userPrefs = fragment.homeContainerViewModel.userPrefs
        analytics.logEvent(
            if (!userPrefs.sharedPreferences.getBoolean("first_time_app_open", false)) {
                // The flag is saved before the event is logged.
                putValue("first_time_app_open", true, userPrefs.sharedPreferences)
                AnalyticsEvent.AppUser("new user")
            } else {
                AnalyticsEvent.AppUser("existing user")
            }
        )
    }
}
