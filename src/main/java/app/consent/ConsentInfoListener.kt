package app.consent

import android.app.Activity
import com.applovin.impl.jc_2
import com.applovin.impl.pc_2
import com.applovin.impl.w0_2
import com.applovin.impl.wd_2
import com.applovin.impl.x0_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Shared listener holding three captured values. As a consent info listener they are the
 * [ConsentManager], the [Activity] and the grant callback; as a [jc_2.a_2] they are the
 * arguments passed on to [w0_2.e0].
 */
class ConsentInfoListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, jc_2.a_2<x0_2> {

    override fun a(result: x0_2) {
        w0_2.e0(first as x0_2.a_2, second as pc_2, third as wd_2, result)
    }

    /**
     * Only valid when built as a consent info listener. Any other captured types throw
     * ClassCastException at these casts.
     */
    override fun onConsentInfoUpdateSuccess() {
        val consentManager = first as ConsentManager
        val activity = second as Activity
        val onConsentGranted = third as () -> Unit

        // Without an available form, skip loading one and go straight to the ads check.
        if (consentManager.consentInformation.isConsentFormAvailable) {
            // The dismiss listener repeats the ads check after the form closes, or right away when
            // no form is required.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(consentManager, onConsentGranted)
            )
        } else {
            consentManager.runIfAdsAllowed(GrantCallbackForwarder(onConsentGranted))
        }
    }
}
