/*
 * Forwards each invocation to the grant callback when no form is available.
 */
package app.consent

class GrantCallbackForwarder(private val onConsentGranted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConsentGranted()
    }
}
