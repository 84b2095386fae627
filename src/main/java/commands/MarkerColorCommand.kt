package commands

import app.dravevel.task.VectorValue
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to set the color of the marker.
 *
 * @param capability The clothes state.
 * @param clothesMarkerState The desired marker state.
 */
class MarkerColorCommand(
    private val capability: ClothesState,
    private val clothesMarkerState: ClothesMarkerState,
) : GlCommand(capability) {

    /**
     * Run the command to set the color of the marker.
     */
    override suspend fun run() {
        // Stored so that MarkerToggleCommand can ignore toggles while in DEFAULT.
        capability.stepY = clothesMarkerState

        // CUSTOM hides both markers. DEFAULT shows them.
        val disabled = clothesMarkerState == ClothesMarkerState.CUSTOM

        val color = when (clothesMarkerState) {
            // Components are 0–255 RGBA, normalised to 0–1. For example, 255 becomes 1.0.
            ClothesMarkerState.DEFAULT -> floatArrayOf(97f, 158f, 251f, 255f).map { it / 255f }
            ClothesMarkerState.CUSTOM -> floatArrayOf(36f, 199f, 220f, 255f).map { it / 255f }
        }

        // Cancel the running job, if any.
        capability.renderJob?.cancel(null)

        // Enable/disable outer circle marker
        capability.maskOp?.run {
            updateValue("disabled", IntValue(if (disabled) 1 else 0))
            updateValue("color", VectorValue(color.toFloatArray(), 3))
        }

        // Enable/disable inner circle marker
        capability.stickerOp?.run {
            updateValue("disabled", IntValue(if (disabled) 1 else 0))
            updateValue("color", VectorValue(color.toFloatArray(), 3))
        }
    }
}
