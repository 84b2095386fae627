package app.consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the user-messaging consent state and runs callbacks once ads may be requested.
 */
class ConsentManager(context: Context) {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val consentParams: ConsentRequestParameters = ConsentRequestParameters.Builder().build()

    private val listeners = mutableListOf<() -> Any?>()

    /** Runs [callback], then the waiting listeners, if consent allows ads; otherwise does nothing. */
    fun runIfAdsAllowed(callback: () -> Unit) {
        if (!consentInformation.canRequestAds()) return
        callback()
        val pending = listeners.toList()
        listeners.clear()
        pending.forEach { it() }
    }

    /** Runs [listener] once ads may be requested: now if they already may. */
    fun addListener(listener: () -> Any?) {
        if (consentInformation.canRequestAds()) listener() else listeners.add(listener)
    }
}
