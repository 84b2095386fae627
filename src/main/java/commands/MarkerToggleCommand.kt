package commands

import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to toggle the marker state.
 *
 * @property capability The clothes state.
 * @param disabled Flag indicating whether to disable the marker.
 */
class MarkerToggleCommand(
    private val capability: ClothesState,
    private val disabled: Boolean,
) : GlCommand(capability) {

    /**
     * Run the command to toggle the marker state.
     */
    override suspend fun run() {
        // In the DEFAULT marker state this command changes nothing, and no pending render job is
        // cancelled.
        if (capability.stepY == ClothesMarkerState.DEFAULT) {
            return
        }

        // Any pending render job is cancelled before the marker uniforms change.
        capability.renderJob?.cancel(null)

        // The shader flag is an int: 1 disables, 0 enables.
        val disabledInt = if (disabled) 1 else 0

        // Enable/disable outer circle marker
        capability.maskOp?.run {
            updateValue("disabled", IntValue(disabledInt))
        }

        // Enable/disable inner circle marker
        capability.stickerOp?.run {
            updateValue("disabled", IntValue(disabledInt))
        }
    }
}
