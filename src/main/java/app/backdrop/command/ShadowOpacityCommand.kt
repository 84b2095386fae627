/*
 * Writes the opacity as a float to the shadow filter's opacity uniform; it does nothing before the
 * graph has created shadowNode.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class ShadowOpacityCommand(
    private val capability: BackdropCapability,
    private val opacity: Int
) : GlCommand(capability) {

    override suspend fun run() {
        capability.shadowNode?.updateValue("opacity", FloatValue(opacity.toFloat()))
    }
}
