/*
 * Saves the edited image to the gallery. It posts Loading to premiumEventData, then posts Success
 * with the media store Uri, or Failure.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import app.framework.utils.Event

class SaveAsPngJob(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() {
        viewModel.premiumEventData.postValue(Event(ShareState.Loading))
        try {
            // If saveImageToGallery returns null, the !! throws, and the catch below reports that
            // as Failure.
            val mediaStoreUri = viewModel.editingSession.saveImageToGallery(2)!!
            viewModel.premiumEventData.postValue(Event(ShareState.Success(mediaStoreUri)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.premiumEventData.postValue(Event(ShareState.Failure()))
        }
    }
}
