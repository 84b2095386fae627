package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitViewModel
import androidx.lifecycle.viewModelScope
import app.editing.session.EditingResult
import app.feature.effect.FeatureItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards the selected secondary item to the feature repository on a background
 * dispatcher, only while the editing session is in the [EditingState.Bitmap2] state.
 */
suspend fun SecondaryItemJob(model: FitViewModel, item: FeatureItem) {
    // In any other session state the selection is dropped and is neither forwarded nor queued.
    when (model.editingSession.state) {
        is EditingResult.Bitmap2 -> {
            // Fire-and-forget on IO: the caller does not wait for the repository call.
            model.viewModelScope.launch(Dispatchers.IO) {
                ItemSelectJob(model, item)
            }
        }
    }
}

suspend fun ItemSelectJob(model: FitViewModel, item: FeatureItem) {
    model.featureRepository.onSecondaryFeatureSelected(item)
}
