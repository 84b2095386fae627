/*
 * Recomputes a MediatorLiveData from two sources: once both hold values, it passes them as a
 * Boolean and a List to the combiner and stores the result.
 */
package framework.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.sticker.internal.PairCombiner

internal class LiveDataCombiner(
  private val resultLiveData: MediatorLiveData<Any>,
  private val combiner: PairCombiner,
  private val sourceA: LiveData<Any>,
  private val sourceB: LiveData<Any>,
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    val valueA = sourceA.value ?: return
    val valueB = sourceB.value ?: return

    // The casts throw if the sources hold other types.
    val combinedValue = combiner(valueA as Boolean, valueB as List<*>)
    resultLiveData.value = combinedValue
  }
}
