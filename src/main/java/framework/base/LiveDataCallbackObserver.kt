/*
 * Observer that forwards every changed LiveData value to the given callback unchanged.
 */
package framework.base

import androidx.lifecycle.Observer

internal class LiveDataCallbackObserver(
  private val callback: (Any?) -> Unit,
) : Observer<Any> {
  override fun onChanged(value: Any) {
    callback(value)
  }
}
