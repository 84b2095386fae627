/*
 * Wraps a lambda so invoking this object simply runs it.
 */
package app.ui.home

class DelegatingAction(private val action: () -> Unit) : () -> Unit
{
    override fun invoke() {
        action.invoke()
    }
}
