/*
 * Saves the editing session's image as a PDF at the given Uri. It posts Loading to
 * upsellEventData, then posts Success with the resulting media store Uri, or Failure.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import android.net.Uri
import app.framework.utils.Event

class SaveAsPdfJob(private val viewModel: ShareViewModel, private val uri: Uri) {
    suspend operator fun invoke() {
        viewModel.upsellEventData.postValue(Event(ShareState.Loading))
        try {
            val mediaStoreUri = viewModel.editingSession.saveImageAsPdf(uri)
            viewModel.upsellEventData.postValue(Event(ShareState.Success(mediaStoreUri)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.upsellEventData.postValue(Event(ShareState.Failure()))
        }
    }
}
