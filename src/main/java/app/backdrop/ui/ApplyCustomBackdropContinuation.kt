package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import app.backdrop.command.ElevationLevel
import app.backdrop.data.CustomBackdropMetadata
import app.backdrop3.BackdropItem
import app.feature.effect.FeatureItem

/**
 * Applies a custom backdrop bitmap to the editor's rendering pipeline,
 * copies the feature item with custom metadata, and updates the editor state.
 */
suspend fun applyCustomBackdrop(
    viewModel: BackdropViewModel,
    bitmap: android.graphics.Bitmap,
    featureItem: FeatureItem,
    customSource: BackdropItem.Custom
) {
    // Enable toolbar slider
    viewModel.mutableToolbar.value = viewModel.mutableToolbar.value?.copy(enabled = true)

    // Reset the adjustments
    viewModel.mutableAdjustments.value = viewModel.mutableAdjustments.value?.copy(
        max = 0f,
        current = 0f
    )

    // Apply the backdrop bitmap to the rendering pipeline with blend mode 1 (normal)
    BackdropViewModel.applyBackdropBitmap(viewModel, bitmap, 1, 0)

    // Create updated feature item with custom metadata
    val updatedFeatureItem = featureItem.copy(
        effectElement = featureItem.effectElement.copy(
            metadata = CustomBackdropMetadata(isPremium = customSource.premium)
        )
    )

    // Update state: backdrop = null, custom = opacity 0 with updated feature item
    val existingState = viewModel.mutableState.value
    // An existing custom state keeps its other fields, and only the feature item and opacity
    // change. Backdrop is cleared, so preset and custom are never both set.
    val customState = existingState?.custom
    if (customState != null) {
        viewModel.mutableState.value = viewModel.mutableState.value?.copy(
            backdrop = null,
            custom = customState.copy(featureItem = updatedFeatureItem, opacity = 0)
        )
    } else {
        // When mutableState itself is null, ?.copy yields null, so the new custom state is
        // dropped.
        viewModel.mutableState.value = viewModel.mutableState.value?.copy(
            backdrop = null,
            custom = app.backdrop3.CustomBackdropFeatureState(
                opacity = 0,
                featureItem = updatedFeatureItem
            )
        )
    }

    // Post the backdrop type
    viewModel.postBackdropType(ElevationLevel.BACKDROP)
}
