package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.metadata.SkyMetadata
import app.sky2.DaltaDorState
import app.slider.copy
import taskbar.copy

// Coroutine launched by SkyViewModel.applySky.
suspend fun ApplySkyCoroutine(model: SkyViewModel, item: FeatureItem, src: Bitmap) {
    val sky = model.toolbarState2.value?.sky

    // Intensity of the current sky selection, or the metadata default.
    val metadata = item.effectElement.metadata as SkyMetadata
    // Switching skies keeps the current intensity. The default is used only when no sky is
    // selected.
    val intensity = sky?.intensity ?: metadata.defaultIntensity

    // Enable the slider and set its value.
    model._uiState.value = model._uiState.value?.copy(sliderEnabled = true)
    model.selectionState.value = model.selectionState.value?.copy(
        currentValue = intensity.toFloat()
    )

    // Run the edit pipeline with the sky image.
    val source = model.skyTemplate.createImage(src)
    model.runEditPipeline(source, metadata, intensity)

    // Store the new sky state; signal when one was already set.
    val current = model.toolbarState2.value?.sky
    val state = DaltaDorState(intensity, item)
    // If the toolbar state is null, it stays null and the sky is not stored.
    model.toolbarState2.value =
        model.toolbarState2.value?.copy(sky = state)
}
