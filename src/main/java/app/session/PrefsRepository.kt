package app.session

import app.preferences.PurchasePreferences
import status.StatusProvider

/**
 * Billing status for the ad manager: true while the user is premium, so no ad is shown.
 */
class PrefsRepository(private val preferences: PurchasePreferences) : StatusProvider {
    override fun getStatus(): Boolean = preferences.isSubscribed()
}
