package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import app.bitmap.source.ImageSource
import app.feature.effect.FeatureItem
import app.sky2.DaltaDorState

class ApplySkyToneNoneCoroutine(
    private val model: SkyViewModel,
    private val source: ImageSource,
    private val item: FeatureItem
) {

    /**
     * Choosing no tone disables the slider and zeroes its value before the pipeline runs;
     * intensity 0 is recorded afterwards.
     */
    suspend fun run() {
        model.uiState2.i(
            model.uiState2.value?.copy(sliderEnabled = false)
        )
        model.selectionState.i(
            model.selectionState.value?.copy(currentValue = 0f)
        )
        model.runEditPipelineFlagged(source, limitUpdate = false, throttleMs = 0)
        model.toolbarState2.i(
            model.toolbarState2.value?.copy(
                tone = DaltaDorState(featureItem = item, intensity = 0)
            )
        )
    }
}
