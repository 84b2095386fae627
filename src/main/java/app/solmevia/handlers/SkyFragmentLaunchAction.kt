package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import imaging.getLifecycleScope

class SkyFragmentLaunchAction(
    private val fragment: SkyFragment
) : () -> Unit {

    override operator fun invoke() {
        // toolbarClick waits until the fragment's lifecycle is at least STARTED.
        fragment.getLifecycleScope().launchWhenStarted { fragment.toolbarClick() }
    }
}
