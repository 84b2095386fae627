/*
 * Maps the flag to 1 or 0 for the shadow filter's showShadow uniform, which starts at 1; it does
 * nothing before the graph exists.
 */
package app.backdrop.command

import backdrop.BackdropCapability
import dravevel.base.GlCommand
import values.IntValue

class ShadowVisibilityCommand(
    private val capability: BackdropCapability,
    private val visible: Boolean,
) : GlCommand(capability) {
    override suspend fun run() {
        capability.shadowNode?.updateValue("showShadow", IntValue(if (visible) 1 else 0))
    }

}
