/*
 * Wraps a no-argument action so that calling this object runs it.
 */
package app.ui.home

class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
