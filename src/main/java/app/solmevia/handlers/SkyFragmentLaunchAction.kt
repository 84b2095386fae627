/*
 * Launches toolbarClick in the fragment's lifecycle scope; it waits until the lifecycle is at
 * least STARTED and is cancelled when the lifecycle is destroyed.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope

class SkyFragmentLaunchAction(
    private val fragment: SkyFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.lifecycleScope.launchWhenStarted { fragment.toolbarClick() }
    }
}
