/*
 * Applies a tap on a list item to the view-model state. The none item deselects all image items
 * and disables saving, and an image item with a cached result becomes the only selection and
 * enables saving. A premium item for a non-subscribed user raises a premium navigation event
 * instead, and any other image item starts processing of the base image. Every branch records the
 * tapped id as selectedItemId.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import app.sellelix.model.SellelixItem
import app.sellelix.model.NavEvent
import app.framework.utils.Event
import kotlinx.coroutines.coroutineScope

suspend fun selectFeatureItem(viewModel: SellelixViewModel, featureId: Long) {
    // A snapshot: each update below copies it rather than the live value, except the missing-image
    // fallback.
    val state = viewModel.state.value
    // An unknown id leaves state unchanged.
    val selectedItem = state.sellelixItems.firstOrNull { it.id == featureId } ?: return

    when (selectedItem) {
        is SellelixItem.NoneItem -> {
            // update selection of all items
            val sellelixItems = state.sellelixItems.map {
                when (it) {
                    is SellelixItem.ImageItem -> it.copy(selected = false)
                    is SellelixItem.NoneItem -> it.withSelected(true)
                }
            }

            // update state
            viewModel.state.value = state.copy(
                sellelixItems = sellelixItems,
                saveButtonEnabled = false,
                selectedItemId = featureId
            )
        }

        is SellelixItem.ImageItem -> when {

            // Item + image exists
            selectedItem.cachedImage != null -> {
                // Exactly one image item ends up selected, the tapped one, and the none item is
                // cleared.
                val sellelixItems = state.sellelixItems.map {
                    when (it) {
                        is SellelixItem.ImageItem -> it.copy(selected = it.id == featureId)
                        is SellelixItem.NoneItem -> it.withSelected(false)
                    }
                }
                viewModel.state.value = state.copy(
                    sellelixItems = sellelixItems,
                    saveButtonEnabled = true,
                    selectedItemId = featureId
                )
            }

            // Non subscribed user, and premium item
            selectedItem.premium && !state.subscribedUser -> {
                // Item selection flags stay as they were; only the id and the premium event
                // change.
                viewModel.state.value = state.copy(
                    navigateToPremium = Event(true),
                    saveButtonEnabled = false,
                    selectedItemId = featureId
                )
            }

            // Process image
            else -> {
                // emit state
                viewModel.state.value = state.copy(
                    loading = NavEvent.Success.INSTANCE,
                    selectedItemId = featureId
                )

                // selectedItemId is already updated; a missing base image skips processing and
                // puts the loading state back.
                val baseImage = state.baseImage ?: run {
                    // Restores the loading value from the snapshot, undoing the Success set just
                    // above.
                    viewModel.state.value = viewModel.state.value.copy(loading = state.loading)
                    return
                }

                // The result waits for the processing dialog (show, then its hide); the item type
                // picks the cartoon style.
                coroutineScope {
                    viewModel.show()
                    viewModel.infer(selectedItem, selectedItem.itemType, baseImage)
                }
            }
        }
    }
}
