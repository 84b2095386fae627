/*
 * Stores the given transform as the capability's zoom controller. Null clears it, so
 * ResetListenerCommand then does nothing.
 */
package commands2

import app.zoom.ViewTransform
import dravevel.base.GlCommand
import dravevel.base.RenderCapability

class SetListenerCommand(
    private val capability: RenderCapability,
    private val listener: ViewTransform?
) : GlCommand(capability) {
    override suspend fun run() {
        capability.zoomController = listener
    }
}
