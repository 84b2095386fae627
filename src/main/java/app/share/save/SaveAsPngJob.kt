package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import app.framework.utils.Event

class SaveAsPngJob(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() {
        // Observers see Loading first; any Exception from saving becomes a Failure event rather
        // than escaping this job.
        viewModel.premiumEventData.i(Event(ShareState.Loading.instance))
        try {
            val mediaStoreUri = viewModel.editingSession.saveImageWithIntensity(2)
            viewModel.premiumEventData.i(Event(ShareState.Success(mediaStoreUri)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.premiumEventData.i(Event(ShareState.Failure()))
        }
    }
}
