package commands

import app.dravevel.task.FloatValue
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to adjust opacity.
 *
 * @param capability The clothes state.
 * @param opacity The opacity value.
 */
class OpacityCommand(
    private val capability: ClothesState,
    private val opacity: Int,
) : GlCommand(capability) {

    /**
     * Run the command to adjust opacity.
     */
    override suspend fun run() {
        // blurOp is the clothes-chain opacity node. Before the graph is built, this does nothing.
        capability.blurOp?.updateValue("opacity", FloatValue(opacity.toFloat()))
    }
}
