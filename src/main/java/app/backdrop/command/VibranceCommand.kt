/*
 * Converts the integer vibrance to a float and stores it as the segment blend node's "vibrance"
 * value, skipping a null node.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class VibranceCommand(
    private val capability: BackdropCapability,
    private val vibrance: Int
) : GlCommand(capability) {

    override suspend fun run() {
        capability.segmentBlendNode?.updateValue("vibrance", FloatValue(vibrance.toFloat()))
    }
}
