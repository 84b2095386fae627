/*
 * A singleton no-argument function that does nothing, for use where a callback is required.
 */
package app.clothes

internal object EmptyLambda : () -> Unit {

    override fun invoke() {
        // No-op.
    }
}
