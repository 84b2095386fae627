package commands

import app.dravevel.task.FloatValue
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to adjust exposure.
 *
 * @param capability The clothes state.
 * @param exposure The exposure value.
 */
class ExposureCommand(
    private val capability: ClothesState,
    private val exposure: Int,
) : GlCommand(capability) {

    /**
     * Run the command to adjust exposure.
     */
    override suspend fun run(): Unit = capability.run {
        // The base-chain exposure node follows only when stepX == 1. The custom clothes blend
        // always receives the value.
        if (stepX == 1) {
            opSlotY?.updateValue("exposure", FloatValue(exposure.toFloat()))
        }
        filterOp?.updateValue("exposure", FloatValue(exposure.toFloat()))
    }
}
