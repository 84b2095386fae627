package sky.feature.callbacks

import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment
import app.solmevia.handlers.featureRequest
import app.sky2.FeatureRequest

/** Hands each picked sky or tone (downloaded, none, or premium-locked) to the sky screen's model. */
class SelectionObserver(private val fragment: DaltaDorFragment) : (FeatureRequest?) -> Unit {
    override fun invoke(request: FeatureRequest?) {
        request?.let { fragment.skyViewModel.featureRequest(it) }
    }
}
