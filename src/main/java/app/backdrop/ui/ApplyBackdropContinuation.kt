package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import app.backdrop.command.ElevationLevel
import app.backdrop3.BackdropItem
import app.feature.effect.FeatureItem
import app.framework.utils.Event

/**
 * Applies a preset backdrop bitmap with its blend mode and opacity, updates the toolbar,
 * the adjustments and the editor state, and posts the backdrop type.
 */
suspend fun applyBackdrop(
    viewModel: BackdropViewModel,
    featureItem: FeatureItem,
    backdropSource: BackdropItem.Preset,
    bitmap: android.graphics.Bitmap
) {
    val currentState = viewModel.mutableState.value
    // Opacity comes from the current backdrop when one exists; otherwise the metadata cast
    // applies, and metadata of another type throws ClassCastException.
    val currentOpacity = currentState?.backdrop?.opacity ?: (featureItem.effectElement.metadata as app.backdrop.data.BackdropMetadata).defaultIntensity

    // Enable toolbar slider
    viewModel.mutableToolbar.value = viewModel.mutableToolbar.value?.copy(enabled = true)

    // Update the adjustments with the computed opacity
    viewModel.mutableAdjustments.value = viewModel.mutableAdjustments.value?.copy(
        max = 100f,
        current = currentOpacity.toFloat()
    )

    // Determine blend mode index: "overlay" -> 2, "screen" -> 3, else -> 1 (normal)
    val blendMode = when (backdropSource.blendMode) {
        "overlay" -> 2
        "screen" -> 3
        else -> 1
    }

    // Apply the backdrop bitmap to the rendering pipeline
    BackdropViewModel.applyBackdropBitmap(viewModel, bitmap, blendMode, currentOpacity)

    // Send the event once a backdrop is set and the flag allows it
    if (viewModel.mutableState.value?.backdrop != null && viewModel.remoteConfig.isEnabled()) {
        // State is read again after applyBackdropBitmap, so this check sees any backdrop that call
        // set.
        viewModel.mutableEvent.value = Event(Unit)
    }

    // Keep the opacity of an existing backdrop, else use the computed one
    val existingState = viewModel.mutableState.value
    val existingBackdrop = existingState?.backdrop
    val backdropState = if (existingBackdrop != null) {
        app.backdrop3.BackdropFeatureState(
            opacity = existingBackdrop.opacity,
            featureItem = featureItem
        )
    } else {
        app.backdrop3.BackdropFeatureState(
            opacity = currentOpacity,
            featureItem = featureItem
        )
    }
    // Custom is cleared so preset and custom backdrops are never both set; a null state stays
    // null.
    viewModel.mutableState.value = viewModel.mutableState.value?.copy(backdrop = backdropState, custom = null)

    // Post the backdrop type
    viewModel.postBackdropType(ElevationLevel.BACKDROP)
}
