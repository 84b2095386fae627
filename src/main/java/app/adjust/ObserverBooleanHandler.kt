/*
 * Turns a Boolean into a render mode and applies it: true gives RENDERABLE and false gives
 * PLACEHOLDER. A RenderModeCommand on the view model's featureManagerState then runs in a
 * coroutine that waits until the fragment is started.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import app.dravevel.placeholder.RenderMode
import commands2.RenderModeCommand

class ObserverBooleanHandler(private val fragment: AdjustFragment) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.lifecycleScope.launchWhenStarted {
            val renderMode =
                if (it) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER
            RenderModeCommand(
                fragment.viewModel.featureManagerState, renderMode
            ).execute()
        }
    }
}
