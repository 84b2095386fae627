/*
 * A shared empty callback for places that need an action but want none.
 */
package app.editor.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
