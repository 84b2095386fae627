/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each value to it.
 * Equality and hash come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package app.backdrop.ui

internal class FunctionObserverWrapper(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
        override fun getFunctionDelegate(): Function1<Any?, Unit> = function
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return when {
                // The other object must be both an Observer and a FunctionAdapter. Their delegates
                // are then compared.
                other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter -> false
                else -> function == other.functionDelegate
            }
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
