package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import app.bitmap.source.ImageSource
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.metadata.ToneMetadata
import app.sky2.DaltaDorState

// Coroutine launched by SkyViewModel.applySkyTone.
suspend fun ApplySkyToneCoroutine(model: SkyViewModel,
                          item: FeatureItem,
                          isLighting: Boolean,
                          sky: ImageSource
) {
    val tone = model._toolbarState.value?.tone
    // Intensity of the current tone selection, or the metadata default.
    val metadata = item.effectElement.metadata as ToneMetadata
    // Switching tones keeps the current intensity. The default is used only when no tone is
    // selected.
    val intensity = tone?.intensity ?: metadata.defaultIntensity

    // Set slider state and value.
    model._uiState.value = model._uiState.value?.copy(isSliderEnabled = isLighting)
    model.selectionState.value = model.selectionState.value?.copy(
        sliderValue = intensity
    )

    model.runEditPipelineFlagged(sky, isLighting, intensity)

    // Store the new tone state; signal when one was already set.
    val current = model._toolbarState.value?.tone
    val state = DaltaDorState(intensity, item)
    model._toolbarState.value =
        model._toolbarState.value?.copy(tone = state)
    // Fires only when replacing an existing tone with remote config enabled.
    if (current != null && model.remoteConfig.isEnabled()) {
        model.dismissEvent.value = Event(Unit)
    }
}
