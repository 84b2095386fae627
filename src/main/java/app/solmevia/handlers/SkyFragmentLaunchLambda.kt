/*
 * Each call asks the fragment for information, deferred until its lifecycle is at least CREATED.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope

class SkyFragmentLaunchLambda(
    private val fragment: SkyFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.information()
        }
    }
}
