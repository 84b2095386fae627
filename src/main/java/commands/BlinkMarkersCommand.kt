/*
 * Briefly sets the "disabled" value of the mask and sticker operations to 0, then sets it back to
 * 1 after 500 ms, unless stepY is at its default.
 */
package commands

import editor.render.ClothesState
import dravevel.base.GlCommand
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlinkMarkersCommand(
    val state: ClothesState
) : GlCommand(state) {

    override suspend fun run() {
        if (state.stepY == ClothesMarkerState.DEFAULT) return
        // Hide the markers, then show them again after a short delay
        state.maskOp?.updateValue("disabled", IntValue(0))
        state.stickerOp?.updateValue("disabled", IntValue(0))

        // Cancelling the earlier job means repeated calls restart the 500 ms timer instead of an
        // older job resetting the value early.
        state.renderJob?.cancel()

        state.renderJob = state.scope.launch {
            delay(500)
            state.maskOp?.updateValue("disabled", IntValue(1))
            state.stickerOp?.updateValue("disabled", IntValue(1))
        }
    }
}
