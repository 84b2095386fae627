package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.metadata.SkyMetadata
import app.sky2.DaltaDorState

// Coroutine launched by SkyViewModel.applySky.
suspend fun ApplySkyCoroutine(model: SkyViewModel, item: FeatureItem, src: Bitmap) {
    val sky = model._toolbarState.value?.sky

    // Intensity of the current sky selection, or the metadata default.
    val metadata = item.effectElement.metadata as SkyMetadata
    // Switching skies keeps the current intensity. The default is used only when no sky is
    // selected.
    val intensity = sky?.intensity ?: metadata.defaultIntensity

    // Enable the slider and set its value.
    model._uiState.value = model._uiState.value?.copy(isSliderEnabled = true)
    model.selectionState.value = model.selectionState.value?.copy(
        sliderValue = intensity
    )

    // Run the edit pipeline with the sky image.
    val source = model.skyTemplate.createImage(src)
    model.runEditPipeline(source, metadata, intensity)

    // Store the new sky state; signal when one was already set.
    val current = model._toolbarState.value?.sky
    val state = DaltaDorState(intensity, item)
    // If the toolbar state is null, it stays null and the sky is not stored.
    model._toolbarState.value =
        model._toolbarState.value?.copy(sky = state)
    // Fires only when replacing an existing sky with remote config enabled.
    if (current != null && model.remoteConfig.isEnabled()) {
        model.dismissEvent.value = Event(Unit)
    }
}
