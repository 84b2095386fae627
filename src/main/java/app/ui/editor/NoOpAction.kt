/*
 * A shared do-nothing callback for places that require a () -> Unit.
 */
package app.ui.editor

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
