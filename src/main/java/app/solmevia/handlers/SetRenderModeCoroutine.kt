/*
 * Sets the engine's render mode through a RenderModeCommand, choosing the mode from a single flag.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.dravevel.placeholder.RenderMode
import commands2.RenderModeCommand

class SetRenderModeCoroutine(
    private val renderable: Boolean,
    private val fragment: SkyFragment
) {

    suspend fun run() {
        // true gives RENDERABLE and false gives PLACEHOLDER.
        val mode = if (renderable) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER
        RenderModeCommand(
            fragment.viewModel.engine,
            mode
        ).execute()
    }
}
