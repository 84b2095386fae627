/*
 * Resets the capability's zoom controller if one is set. Otherwise running does nothing.
 */
package commands2

import dravevel.base.GlCommand
import dravevel.base.RenderCapability

class ResetListenerCommand(
    private val capability: RenderCapability
) : GlCommand(capability) {
    override suspend fun run() {
        capability.zoomController?.reset()
    }
}
