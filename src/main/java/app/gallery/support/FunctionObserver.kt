package app.gallery.support

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer implementation that delegates to a kotlin function
 * Provides equality comparison and consistent hash code based on the underlying function
 */
class FunctionObserver<T>(private val kind: Int = 0, private val function: (T) -> Any) :
    Observer<T>, FunctionAdapter {

  /** Returns the underlying function being used as the lambda implementation */
  override fun getFunctionDelegate(): Function<*> {
    // equals compares against this delegate.
    return function
  }

  /**
   * Invokes the underlying function when observer receives value
   *
   * @param value The current value to pass to the function
   */
  override fun onChanged(value: T) {
    // The function's result is discarded.
    function.invoke(value)
  }

  /** Compares this observer with another for equality based on underlying function */
  override fun equals(other: Any?): Boolean {
    // Equality rests on the wrapped function alone, so a new wrapper around the same function
    // equals an existing one.
    return if (other is Observer<*> && other is FunctionAdapter) {
      function == other.functionDelegate
    } else false
  }

  /** Returns hash code based on underlying function for consistent equality */
  override fun hashCode(): Int {
    // Hashes the same function equals compares, so equal observers share a hash.
    return function.hashCode()
  }
}
