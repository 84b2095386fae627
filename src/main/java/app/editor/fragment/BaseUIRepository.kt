/*
 * Loads effects on the IO dispatcher and publishes them as feature items through a state flow that
 * starts as an empty list.
 */
package app.editor.fragment

import app.framework.utils.Event
import app.preferences.PurchasePreferences
import action.AssetEffectDataSource
import app.ui.state.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class BaseUIRepository(
    private val source: AssetEffectDataSource,
    private val preferences: PurchasePreferences
) {
    private val mutableFeatures = MutableStateFlow<List<FeatureItem>>(listOf())
    val features: StateFlow<List<FeatureItem>> = mutableFeatures

    private val mutableSelection = MutableStateFlow<Event<LoadState>>(Event(LoadState.Empty.instance))
    val selection = mutableSelection

    suspend fun getFeatureList(categoryName: String) {
        withContext(Dispatchers.IO) {
            // Example: effects [A, B, C] stay [A, B, C] for non-subscribers and become [B, C] for
            // subscribers. Each item is wrapped unselected.
            val list = source.load(null).filterIndexed { index, _ ->
                // Subscribers don't get the first effect
                !preferences.isSubscribed() || index != 0
            }.map { effect ->
                FeatureItem(effect)
            }
            // A state flow value may be set from any thread, so it is assigned inside the IO
            // context.
            mutableFeatures.value = list
        }
    }
}
