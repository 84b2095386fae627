/*
 * Writes the width as a float to the stroke filter, where it started at 0 with a remap range of 0
 * to 50; it has no effect before the graph exists.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class StrokeWidthCommand(
    private val capability: BackdropCapability,
    private val strokeWidth: Int
) : GlCommand(capability) {
    override suspend fun run() {
        capability.strokeNode?.updateValue("strokeWidth", FloatValue(strokeWidth.toFloat()))
    }
}
