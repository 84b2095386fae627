/*
 * Maps the rendered flag to a render mode, RENDERABLE when true and PLACEHOLDER otherwise, and
 * executes a RenderModeCommand with it on the view model's render view.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.dravevel.placeholder.RenderMode
import commands2.RenderModeCommand

internal class SetRenderStateContinuation(
    private val rendered: Boolean,
    private val fragment: RemoverFragment
) {
    suspend fun run() {
        val mode = when {
            rendered -> RenderMode.RENDERABLE
            else -> RenderMode.PLACEHOLDER
        }
        RenderModeCommand(
            fragment.viewModel.renderView,
            mode
        ).execute()
    }
}
