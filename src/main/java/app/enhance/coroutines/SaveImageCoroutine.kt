/*
 * Applies the selected enhance result to the editing session and then requests navigation back. It
 * looks up the Item whose id matches selectedItemId, and if there is none it only navigates back.
 * Non-subscribers who chose a premium item are sent to the premium screen instead. Otherwise the
 * cached JPEG, if any, is decoded, capped to the maximum image dimension and passed to
 * editingSession.updateImage.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import androidx.lifecycle.asFlow
import app.editing.session.getMaxImageDimension
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.enhance.ui.NavigateBack
import app.framework.utils.BitmapLoader
import app.framework.utils.resizeToFit
import app.framework.utils.Event
import kotlinx.coroutines.flow.first

internal suspend fun EnhanceEditorViewModel.saveImageCoroutine() {
    val selectedItemId = state.value.selectedItemId
    // A null selectedItemId makes the predicate false for every item, so selected is null and
    // nothing is applied.
    val selected = state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>()
        .firstOrNull { selectedItemId != null && it.id == selectedItemId }
    if (selected == null) {
        state.value = state.value.copy(
            navigateBack = Event(NavigateBack(false)),
            ads = Event(false)
        )
        return
    }

    // Subscribers get Loading, and everyone else gets ShowingAd.
    state.value = state.value.copy(
        loading = if (purchasePreferences.isSubscribed()) NavTarget.Loading.INSTANCE else NavTarget.ShowingAd.INSTANCE
    )

    // This check reads subscribedUser from state, not purchasePreferences as the line above does.
    if (!state.value.subscribedUser && selected.premium) {
        state.value =
            state.value.copy(loading = NavTarget.Idle.INSTANCE, navigateToPremium = Event(true))
        return
    }
    if (selected.cachedImage != null) {
        val bitmap = BitmapLoader.decodeAcvFile(selected.cachedImage!!)
        if (bitmap != null) {
            val resolution = getMaxImageDimension(editingSession.context)
            // Downscale once either side reaches the maximum dimension
            val finalBitmap = if (resolution > bitmap.width && resolution > bitmap.height)
                bitmap
            else
                resizeToFit(bitmap, resolution, resolution)

            editingSession.updateImage(finalBitmap)
        }
    }
    if (purchasePreferences.isSubscribed()) {
        state.value = state.value.copy(
            loading = NavTarget.Idle.INSTANCE,
            navigateBack = Event(NavigateBack(false))
        )
    } else {
        // Waits for the first emission only, then applies the navigation and ads state once.
        liveState.asFlow().first()
        // The ads event is set only on this non-subscriber path.
        state.value =
            state.value.copy(
                loading = NavTarget.Idle.INSTANCE,
                navigateBack = Event(NavigateBack(false)),
                ads = Event(false)
            )
    }
}
