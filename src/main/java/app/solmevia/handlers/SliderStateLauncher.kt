/*
 * Forwards each loading flag to the fragment's setSliderLoading, deferred until its lifecycle is
 * at least CREATED.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope

class SliderStateLauncher(
    private val fragment: SkyFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.setSliderLoading(isLoading)
        }
    }
}
