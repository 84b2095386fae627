package app.support

import android.content.Context

/**
 * Attribution and ad-revenue reporting. The attribution SDK is not served here, so this records
 * nothing: a plain stand-in with the members the app calls.
 */
class SingularAnalytics(private val context: Context) {

    fun initialize() {
    }

    /** Reports the revenue of one paid ad event ([type] is the ad format). */
    fun log(type: String, currency: String, value: Double) {
    }
}
