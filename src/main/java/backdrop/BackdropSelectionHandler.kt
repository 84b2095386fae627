/*
 * Forwards every FeatureRequest it receives to the backdrop view model's onFeatureRequest, adding
 * no logic of its own.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment
import app.backdrop3.FeatureRequest

class BackdropSelectionHandler(private val fragment: BackdropFeatureFragment): Function1<FeatureRequest, Unit>{
    override fun  invoke(request: FeatureRequest) {
        fragment.backdropViewModel.onFeatureRequest(request)
    }
}
