/*
 * Wraps a one-argument function as a LiveData Observer, passing each changed value straight to it.
 */
package app.solmevia.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that bridges a Kotlin function to a LiveData observer.
 */
class ObserverFunctionAdapter(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function1<*, *> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any FunctionAdapter observer whose delegate equals this function, so two
        // wrappers of one function are equal.
        return if (other is Observer<*> && other is FunctionAdapter)
            function == other.functionDelegate
        else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
