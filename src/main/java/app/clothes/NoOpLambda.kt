/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.clothes

internal object NoOpLambda : (() -> Unit) {
    override fun invoke() {
    }
}
