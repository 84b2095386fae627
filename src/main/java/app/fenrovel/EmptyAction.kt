/*
 * Callback that does nothing, usable wherever a no-op action is required.
 */
package app.fenrovel

internal object EmptyAction: () -> Unit {
    override fun invoke() {

    }
}
