package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.imaging.getLifecycleScope

/**
 * A lambda that launches the {@code ToolbarRenderJob} on the fragment's lifecycle scope.
 */
class LaunchOnLifecycleAction(
    private val fragment: BackdropFragment
) : () -> Unit {
    override fun invoke() {
        // launchWhenResumed suspends the job whenever the fragment drops below RESUMED.
        getLifecycleScope(fragment).launchWhenResumed(ToolbarRenderJob(fragment, null))
    }
}
