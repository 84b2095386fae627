/*
 * Reacts to the consent form closing by handing the grant callback, wrapped in a forwarder, to
 * ConsentManager.runIfAdsAllowed; formError is not read.
 */
package app.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    private val consentManager: ConsentManager,
    private val callback: () -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        consentManager.runIfAdsAllowed(DismissCallbackForwarder(callback))
    }
}
