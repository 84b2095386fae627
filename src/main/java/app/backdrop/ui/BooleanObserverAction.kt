package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.imaging.getLifecycleScope

/**
 * Lambda: on each Boolean value, launches a coroutine on the lifecycle scope
 * that calls renderModeObserver(renderable, fragment).
 */
class BooleanObserverAction(private val fragment: BackdropFragment) : (Boolean) -> Unit {
    override fun invoke(renderable: Boolean) {
        // Each value launches a separate coroutine, which stays suspended while the fragment is
        // below STARTED.
        getLifecycleScope(fragment).launchWhenStarted {
            renderModeObserver(renderable, fragment)
        }
    }
}
