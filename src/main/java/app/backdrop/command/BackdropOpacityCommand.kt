/*
 * Writes the opacity, as a float, to the backdrop opacity filter; before the graph exists the node
 * is null and nothing changes.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class BackdropOpacityCommand(
    private val capability: BackdropCapability,
    private val opacity: Int
) : GlCommand(capability) {
    override suspend fun run() {
        capability.backdropOpacityNode?.updateValue("opacity", FloatValue(opacity.toFloat()))
    }
}
