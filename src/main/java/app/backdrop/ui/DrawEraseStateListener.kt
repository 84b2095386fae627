/*
 * Turns each draw/erase panel state into a brush mode on the host's GL view, in a coroutine
 * launched when the fragment is started. If the panel is enabled and its tray is visible, a
 * selected draw or erase tool sets that brush mode and posts the surface elevation. In any other
 * state, brush mode is cleared and the touch listener is reset.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.backdrop.command.BrushModeCommand
import app.backdrop.command.ElevationLevel
import app.brush.BrushMode
import editor.drawerase.DrawEraseState
import app.imaging.getLifecycleScope
import commands2.ResetListenerCommand

internal class DrawEraseStateListener(
    private val fragment: BackdropFragment
) : (DrawEraseState) -> Unit {
    override fun invoke(drawState: DrawEraseState) {
        // Without a host GL view, the state is dropped and never applied later.
        val glView: GLView = fragment.host?.glView ?: return

        fragment.getLifecycleScope().launchWhenStarted {
            val engine = fragment.viewModel.getEditorEngine()
            if (drawState.enabled && drawState.trayVisible) {
                // If neither draw nor erase is selected, nothing is changed.
                when {
                    drawState.drawSelected -> {
                        BrushModeCommand(engine, glView, BrushMode.DRAW).execute()
                        fragment.viewModel.postBackdropType(ElevationLevel.SURFACE)
                    }

                    drawState.eraseSelected -> {
                        BrushModeCommand(engine, glView, BrushMode.ERASE).execute()
                        fragment.viewModel.postBackdropType(ElevationLevel.SURFACE)
                    }
                }
            } else {
                // Leave brush mode, then reset the touch listener.
                BrushModeCommand(engine, glView, BrushMode.NONE).execute()
                ResetListenerCommand(engine).execute()
            }
        }
    }
}
