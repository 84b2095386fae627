package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.imaging.getLifecycleScope

internal class RenderStateObserver(private val fragment: RemoverFragment) : (Boolean) -> Unit {
    override fun invoke(isRendered: Boolean) {
        // launchWhenStarted holds the mode change until the fragment's lifecycle is at least
        // STARTED.
        fragment.getLifecycleScope().launchWhenStarted {
            SetRenderStateContinuation(isRendered, fragment).run()
        }
    }
}
