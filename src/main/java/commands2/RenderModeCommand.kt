/*
 * Passes the stored render mode to the capability's render listener when run. It holds no other
 * state.
 */
package commands2

import app.dravevel.placeholder.RenderMode
import dravevel.base.GlCommand
import dravevel.base.RenderCapability

class RenderModeCommand(
    private val capability: RenderCapability,
    private val renderMode: RenderMode
) : GlCommand(capability) {
    override suspend fun run() {
        capability.renderListener.setRenderMode(renderMode)
    }
}
