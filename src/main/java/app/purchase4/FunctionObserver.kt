/*
 * Wraps a one-argument function as a LiveData Observer that calls the function on each change; two
 * wrappers holding equal functions compare equal and hash alike.
 */
package app.purchase4

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Function Observer
 */
class FunctionObserver(
    val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
