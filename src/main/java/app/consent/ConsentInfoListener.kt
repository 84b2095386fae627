/*
 * Handles a successful consent info update by recovering its three captured values through casts.
 * If a consent form is available, it loads and shows the form with a dismissal listener; otherwise
 * it passes the grant callback straight to runIfAdsAllowed.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent info listener holding three captured values: the [ConsentManager], the [Activity] and
 * the grant callback.
 */
class ConsentInfoListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        // These casts depend on the constructor order: first is the manager, second the activity,
        // and third the callback. A value of another type throws ClassCastException here.
        val consentManager = first as ConsentManager
        val activity = second as Activity
        val onConsentGranted = third as () -> Unit

        if (consentManager.consentInformation.isConsentFormAvailable) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(consentManager, onConsentGranted)
            )
        } else {
            consentManager.runIfAdsAllowed(GrantCallbackForwarder(onConsentGranted))
        }
    }
}
