/*
 * Applies the selected sellelix result to the editing session, then signals navigation back. With
 * no selected ImageItem it navigates back at once. A premium item for a non-subscribed user goes
 * to the premium screen instead. Otherwise the cached output is decoded, scaled down if needed and
 * given to editingSession. Non-subscribers then wait for liveState's first emission before
 * navigating back.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import app.sellelix.model.SellelixItem
import app.sellelix.model.NavEvent
import app.sellelix.model.NavigateBack
import app.editing.session.getMaxImageDimension
import app.framework.utils.BitmapLoader
import app.framework.utils.resizeToFit
import app.framework.utils.Event

internal suspend fun SellelixViewModel.saveImage() {
    val id = state.value.selectedItemId
    val selectedOutputImage = state.value.sellelixItems
        .filterIsInstance<SellelixItem.ImageItem>()
        .firstOrNull { it.id == id } ?: kotlin.run {
            state.value = state.value.copy(
                navigateBack = Event(NavigateBack(false)),
                ads = Event(false)
            )
            return
        }
    state.value = state.value.copy(
        loading = if (purchasePreferences.isSubscribed()) NavEvent.Loading.INSTANCE else NavEvent.Failure.INSTANCE
    )
    if (!state.value.subscribedUser && selectedOutputImage.premium) {
        state.value = state.value.copy(
                loading = NavEvent.Idle.INSTANCE,
                navigateToPremium = Event(true)
        )
        return
    }
    // If cachedImage is null or decoding fails, the session image stays unchanged, but navigation
    // back still happens.
    selectedOutputImage.cachedImage?.let { outputImagePath ->
        BitmapLoader.decodeAcvFile(outputImagePath)?.let { outputBitmap ->
            var bitmap = outputBitmap
            val maxDimension = getMaxImageDimension(editingSession.context)
            // With a max dimension of 2048, a 3000x1500 output goes to resizeToFit with 2048 as
            // both bounds. Because the check uses >=, an image exactly 2048 wide is resized too.
            if (bitmap.width >= maxDimension || bitmap.height >= maxDimension) {
                bitmap = resizeToFit(bitmap, maxDimension, maxDimension)
            }
            editingSession.updateImage(bitmap)
        }
    }
    when {
        purchasePreferences.isSubscribed() -> {
            state.value = state.value.copy(
                loading = NavEvent.Idle.INSTANCE,
                navigateBack = Event(NavigateBack(false)),
            )
        }
        else -> {
            // Non-subscribers go back with ads once liveState first emits.
            liveState.asFlow().first()
            state.value = state.value.copy(
                loading = NavEvent.Idle.INSTANCE,
                navigateBack = Event(NavigateBack(false)),
                ads = Event(false)
            )
        }
    }
}
