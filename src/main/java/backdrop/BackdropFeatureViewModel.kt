package backdrop

import backdrop.BackdropFeatureViewModel
import androidx.lifecycle.viewModelScope
import app.backdrop3.BackdropStateModel
import app.feature.effect.EffectItemType
import app.framework.utils.Event
import dz.s0_2
import kotlinx.coroutines.launch

fun BackdropFeatureViewModel.configureBackdropSelection(state: BackdropStateModel) = viewModelScope.launch(s0_2.a) {

    val items = loadFeatureItems()

    // An existing backdrop marks its item applied; otherwise a custom choice clears all flags, and
    // no choice selects the first Asset.
    state.backdrop?.let {
        mutableFeatureItems.i(Event(items.updateItemStates(
            from = it.featureItem,
            isApplied = true,
            false
        )))

    } ?: run {
        if (state.custom == null) {

            // Nothing chosen yet: preselect the first asset item
            val firstAsset = items
                .firstOrNull{it.type == EffectItemType.Asset}

            // With no Asset item, nothing is selected or emitted.
            firstAsset?.let {
                firstLoad = true
                onItemSelected(it)
            }


        } else {
            mutableFeatureItems.i(Event(items.map {
                it.copy(
                    isApplied = false,
                    isSelected = false
                )
            }))
        }
    }
}
