/*
 * A shared callback that does nothing when invoked.
 */
package app.sticker.internal

internal object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
