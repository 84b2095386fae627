/*
 * Saves the selected enhancement and posts an event that opens sharing with the saved image's URI.
 * It shows a loading state and loads the item's cached file into the editing session when that
 * file decodes. It then saves at intensity 1 and returns to idle.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.framework.utils.BitmapLoader
import app.framework.utils.Event

suspend fun EnhanceEditorViewModel.saveImageToGallery() {
    val currentState = state.value
    val currentStateSelectedItemId = currentState.selectedItemId

    // Returns with no state change when no id is selected or when the id matches no Item.
    val selectedItem = state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>()
        .firstOrNull {
            if (currentStateSelectedItemId != null) {
                it.id == currentStateSelectedItemId
            } else {
                false
            }
        } ?: return

    state.value = currentState.copy(
        loading = NavTarget.Loading.INSTANCE
    )
    val cachedImage = selectedItem.cachedImage
    val enhancedBitmap = cachedImage?.let {
        BitmapLoader.decodeAcvFile(it)
    }
    // With no cache or a null decode, the session's current image is what gets saved.
    if (enhancedBitmap != null) {
        editingSession.updateImage(enhancedBitmap)
    }
    val finalEnhancedResultUri = editingSession.saveImageWithIntensity(1)
    // Reads state.value afresh rather than currentState, so other fields changed while saving are
    // kept and only these two are set.
    state.value = state.value.copy(
        navigateToShare = Event(finalEnhancedResultUri),
        loading = NavTarget.Idle.INSTANCE
    )

}
