/*
 * Forwards each invocation to the wrapped grant callback after the form is dismissed.
 */
package app.consent

class DismissCallbackForwarder(private val onConsentGranted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConsentGranted()
    }
}
