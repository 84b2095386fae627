/*
 * Turns the selected draw or erase state into a BrushModeCommand on the view model's render view
 * and the given GLView, and executes it immediately.
 */
package app.remover

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.brush.BrushMode
import editor.commands.BrushModeCommand
import editor.drawerase.DrawEraseState

public suspend fun drawEraseEventCoroutine(
    fragment: RemoverFragment,
    drawEraseState: DrawEraseState,
    glView: GLView
) {
    with(fragment.viewModel.renderView) {
        // Draw is checked first, so it wins if both flags are set; if neither is set nothing runs.
        when {
            drawEraseState.drawSelected -> BrushModeCommand(this, glView, BrushMode.DRAW).execute()
            drawEraseState.eraseSelected -> BrushModeCommand(this, glView, BrushMode.ERASE).execute()
        }
    }
}
