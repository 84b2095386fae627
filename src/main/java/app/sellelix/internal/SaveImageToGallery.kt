/*
 * Saves the selected image item's result through the editing session and emits a share-navigation
 * event with the returned URI.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import app.sellelix.model.SellelixItem
import app.sellelix.model.NavEvent
import app.framework.utils.BitmapLoader
import app.framework.utils.Event

suspend fun saveImageToGallery(viewModel: SellelixViewModel) {
    val selectedId = viewModel.state.value.selectedItemId
    // If no image item has the selected id, nothing is saved and state is untouched.
    val selectItem = viewModel.state.value.sellelixItems.filterIsInstance<SellelixItem.ImageItem>()
        .firstOrNull { it.id == selectedId }
        ?: return

    // Loading is shown before the save and set back to Idle only after it returns.
    viewModel.state.value = viewModel.state.value.copy(loading = NavEvent.Loading.INSTANCE)

    // update current session image
    selectItem.cachedImage?.let(BitmapLoader::decodeAcvFile)?.let { viewModel.editingSession.updateImage(it) }
    val uri = viewModel.editingSession.saveImageWithIntensity(
        intensity = 1
    )

    // update state
    viewModel.state.value = viewModel.state.value.copy(
        loading = NavEvent.Idle.INSTANCE,
        navigateToShare = Event(uri)
    )
}
