package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import app.bitmap.source.ImageSource
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.metadata.ToneMetadata
import app.sky2.DaltaDorState
import app.slider.copy
import taskbar.copy

// Coroutine launched by SkyViewModel.applySkyTone.
suspend fun ApplySkyToneCoroutine(model: SkyViewModel,
                          item: FeatureItem,
                          isLighting: Boolean,
                          sky: ImageSource
) {
    val tone = model.toolbarState2.value?.tone
    // Intensity of the current tone selection, or the metadata default.
    val metadata = item.effectElement.metadata as ToneMetadata
    // Switching tones keeps the current intensity. The default is used only when no tone is
    // selected.
    val intensity = tone?.intensity ?: metadata.defaultIntensity

    // Set slider state and value.
    model._uiState.value = model._uiState.value?.copy(sliderEnabled = isLighting)
    model.selectionState.value = model.selectionState.value?.copy(
        currentValue = intensity.toFloat()
    )

    model.runEditPipelineFlagged(sky, isLighting, intensity)

    // Store the new tone state; signal when one was already set.
    val current = model.toolbarState2.value?.tone
    val state = DaltaDorState(intensity, item)
    model.toolbarState2.value =
        model.toolbarState2.value?.copy(tone = state)
}
