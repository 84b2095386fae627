package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.dravevel.placeholder.RenderMode
import commands2.RenderModeCommand

/**
 * Switches the editor engine's render mode:
 * true selects RenderMode.RENDERABLE, false selects RenderMode.PLACEHOLDER.
 */
suspend fun renderModeObserver(renderable: Boolean, fragment: BackdropFragment) {
    val renderMode: RenderMode = if (renderable) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER
    val viewModel = fragment.viewModel()
    val engine = viewModel.editorEngine
    // A new command is built on every call and bound to the engine the view model returns at that
    // moment.
    val command = RenderModeCommand(capability = engine, renderMode = renderMode)
    command.execute()
}
