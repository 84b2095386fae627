package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.imaging.getLifecycleScope

class FitLaunchAction(private val fragment: FitFragment) : () -> Unit {
    override operator fun invoke() {
        // Passes a new FitCloseWarningCoroutine for this fragment to the lifecycle scope's e.
        fragment.getLifecycleScope().e(FitCloseWarningCoroutine(fragment))
    }
}
