/*
 * Observer that turns a Boolean render flag into a SetRenderStateContinuation, run through the
 * fragment's lifecycle scope only while it is at least started.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope

internal class RenderStateObserver(private val fragment: RemoverFragment) : (Boolean) -> Unit {
    override fun invoke(isRendered: Boolean) {
        fragment.lifecycleScope.launchWhenStarted {
            SetRenderStateContinuation(isRendered, fragment).run()
        }
    }
}
