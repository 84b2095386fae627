package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import app.lighting.FeatureRequest
import app.lighting.FxMetadata

/**
 * Class for performing operations on UI requests in a coroutine scope.
 *
 * @property model The ViewModel for the FenroVelFragment.
 * @property request The FeatureRequest object containing the metadata for the UI request.
 */
class FenroVelUiRequestCoroutine(private val model: FenroVelViewModel, private val request: FeatureRequest) {

    /**
     * Function for performing operations on UI requests in a coroutine scope.
     */
    suspend operator fun invoke() {
        // Throws ClassCastException unless the metadata is FenroVelMetadata, so only light-fx
        // requests may be passed here.
        val metadata = request.metadata as FxMetadata.FenroVelMetadata
        model.applyBlendedOverlay(metadata)
    }
}
