/*
 * Builds the backdrop item list on Dispatchers.Default and posts it according to the saved state.
 * With a stored backdrop, its matching item is shown as applied. With a custom backdrop, nothing
 * is applied or selected. With neither, the first asset item is selected through the normal
 * selection path.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel
import androidx.lifecycle.viewModelScope
import app.backdrop3.BackdropStateModel
import app.feature.effect.EffectItemType
import app.framework.utils.Event
import app.feature.effect.FeatureItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BackdropFeatureViewModel.configureBackdropSelection(state: BackdropStateModel) = viewModelScope.launch(Dispatchers.Default) {

    val items = buildFeatureItems()

    state.backdrop?.let {
        // Only the item matching the stored backdrop is applied, and no item is selected.
        mutableFeatureItems.postValue(Event(items.updateItemStates(
            from = it.featureItem,
            isApplied = true,
            false
        )))

    } ?: run {
        if (state.custom == null) {

            // Nothing chosen yet: preselect the first asset item
            val firstAsset = items
                .firstOrNull{it.type == EffectItemType.Asset}

            firstAsset?.let {
                // firstLoad is set before onItemSelected runs, so that call can see it; with no
                // asset item, nothing is posted here.
                firstLoad = true
                onItemSelected(it)
            }


        } else {
            // A custom backdrop is active, so every built item is cleared.
            mutableFeatureItems.postValue(Event(items.map {
                it.copy(
                    isApplied = false,
                    isSelected = false
                )
            }))
        }
    }
}

/**
 * Marks the item matching [from] (same tag and name) with [isApplied] and every other item not
 * applied; all items get [isSelected].
 */
private fun List<FeatureItem>.updateItemStates(from: FeatureItem, isApplied: Boolean, isSelected: Boolean) = map {
    // Example: with from having tag "t" and name "n", only items with both "t" and "n" can be
    // applied; a match on tag alone is not enough.
    val same = it.effectElement.tag == from.effectElement.tag && it.effectElement.name == from.effectElement.name
    it.copy(isApplied = same && isApplied, isSelected = isSelected)
}
