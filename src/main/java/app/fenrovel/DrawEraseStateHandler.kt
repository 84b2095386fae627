package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import androidx.lifecycle.lifecycleScope
import app.brush.BrushMode
import app.render2.OverlayBrushCommand
import app.render2.OverlayMaskRedCommand
import editor.drawerase.DrawEraseState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns the draw and erase bar's state into brush work on the overlay's mask. While a tool is
 * picked the masked area flashes red for a second.
 */
class DrawEraseStateHandler(private val fragment: FenroVelFragment) : (DrawEraseState) -> Unit {
    override fun invoke(state: DrawEraseState) {
        val glView = fragment.binding?.glView ?: return
        val canvas = fragment.viewModel.canvasView()
        fragment.lifecycleScope.launch {
            val mode = when {
                !state.enabled || !state.trayVisible -> BrushMode.NONE
                state.drawSelected -> BrushMode.DRAW
                state.eraseSelected -> BrushMode.ERASE
                else -> BrushMode.NONE
            }
            OverlayBrushCommand(canvas, glView, mode).execute()
            if (mode != BrushMode.NONE) {
                OverlayMaskRedCommand(canvas, 30).execute()
                delay(1_000L)
                OverlayMaskRedCommand(canvas, 0).execute()
            }
        }
    }
}
