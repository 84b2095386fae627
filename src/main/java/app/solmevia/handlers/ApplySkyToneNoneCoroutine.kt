/*
 * Resets the sky tone to none by disabling the slider, zeroing the selection value, rerunning the
 * edit pipeline and then storing the item with zero intensity in the toolbar state.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import app.bitmap.source.ImageSource
import app.feature.effect.FeatureItem
import app.sky2.DaltaDorState
import app.slider.copy
import taskbar.copy

class ApplySkyToneNoneCoroutine(
    private val model: SkyViewModel,
    private val source: ImageSource,
    private val item: FeatureItem
) {

    suspend fun run() {
        // Each update copies the current state, so if a state has no value yet, null is posted in
        // its place.
        model.uiState.postValue(
            model.uiState.value?.copy(sliderEnabled = false)
        )
        model.selectionState.postValue(
            model.selectionState.value?.copy(currentValue = 0f)
        )
        model.runEditPipelineFlagged(source, false, 0)
        model.toolbarState2.postValue(
            model.toolbarState2.value?.copy(
                tone = DaltaDorState(featureItem = item, intensity = 0)
            )
        )
    }
}
