package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.backdrop.command.ElevationLevel
import app.imaging.getLifecycleScope

internal class OnResultHandler(private val fragment: BackdropFragment) : (ElevationLevel) -> Unit {
    override fun invoke(level: ElevationLevel) {
        fragment.apply {
            // Observes the result at the given elevation level in the fragment's lifecycle scope.
            getLifecycleScope(this).e(BackdropObserverJob(this, level))
        }
    }
}
