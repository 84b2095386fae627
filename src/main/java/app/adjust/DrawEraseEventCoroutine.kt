/*
 * Sets the brush from the draw and erase tray: draw or erase while the feature is enabled and its
 * tray visible, none otherwise, when the listener is also reset. Every path ends with the red
 * channel at 0.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.dravevel.commands.SetRedChannelCommand
import app.dravevel.commands.UpdateBrushCommand
import commands2.ResetListenerCommand
import editor.drawerase.DrawEraseState
import kotlinx.coroutines.delay

suspend fun AdjustFragment.handleDrawEraseEvent(
    drawErase: DrawEraseState,
    glView: GLView
) {
    val state = viewModel.featureManagerState
    // Update brush according to the current state.
    when {
        drawErase.enabled && drawErase.trayVisible -> {
            when {
                drawErase.drawSelected -> UpdateBrushCommand(state, glView, BrushMode.DRAW).execute()
                drawErase.eraseSelected -> UpdateBrushCommand(state, glView, BrushMode.ERASE).execute()
                else -> {}
            }
            SetRedChannelCommand(state, 30).execute()
            // The value 30 holds for about a second before the final step sets it back to 0.
            delay(1_000L)
        }
        else -> {
            UpdateBrushCommand(state, glView, BrushMode.NONE).execute()
            ResetListenerCommand(state).execute()
        }
    }

    SetRedChannelCommand(state, 0).execute()
}
