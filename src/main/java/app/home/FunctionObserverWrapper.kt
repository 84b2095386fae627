/*
 * Lets a plain lambda act as a LiveData Observer.
 */
package app.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they hold the same function, so the same lambda wrapped again
     * still matches the registered observer.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter)
        function == other.getFunctionDelegate()
    else
        false

    /**
     * Hashes the function, matching equals.
     */
    override fun hashCode() = function.hashCode()
}
