/*
 * One shared callback that does nothing, for calls needing one.
 */
package app.sellelix.internal

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
