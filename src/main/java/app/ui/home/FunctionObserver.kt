package app.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override val functionDelegate = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one lambda match.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            this.function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
