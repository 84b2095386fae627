/*
 * Adapts a plain function into a LiveData Observer whose equality follows the wrapped function.
 */
package app.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Separate wrappers around the same lambda compare equal, so they count as one observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            this.function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
