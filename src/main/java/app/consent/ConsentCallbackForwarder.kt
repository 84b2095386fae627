/*
 * Wraps a no-argument callback so that invoking the wrapper runs it.
 */
package app.consent

class ConsentCallbackForwarder(
    private val delegate: () -> Unit,
) : () -> Unit {
    override fun invoke() = delegate()
}
