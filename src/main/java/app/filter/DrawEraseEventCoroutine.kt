/*
 * Sets the brush mode from the draw/erase state and flashes a red value while the tray is shown.
 * When the tray is hidden or the tool is disabled, the brush is cleared to NONE.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.editor.command.BrushModeCommand
import app.editor.command.SetRedCommand
import app.brush.BrushMode
import editor.drawerase.DrawEraseState
import kotlinx.coroutines.delay

internal suspend fun drawEraseEventCoroutine(
    fragment: FilterFragment,
    state: DrawEraseState,
    glView: GLView
) {
    val renderOp = fragment.viewModel.renderOp
    if (state.enabled && state.trayVisible) {
        // If both flags are set, draw wins because its branch is checked first. If neither is set,
        // no mode changes, but the red flash below still runs.
        when {
            state.drawSelected -> {
                BrushModeCommand(renderOp, glView, BrushMode.DRAW).execute()
            }
            state.eraseSelected -> {
                BrushModeCommand(renderOp, glView, BrushMode.ERASE).execute()
            }
        }
        // Sets red to 30, waits 1000 ms while suspended without blocking the thread, then resets
        // it to 0.
        SetRedCommand(renderOp, 30).execute()
        delay(1000.toLong())
        SetRedCommand(renderOp, 0).execute()
    } else {
        BrushModeCommand(
            capability = renderOp,
            view = glView,
            brushMode = BrushMode.NONE
        ).execute()
    }
}
