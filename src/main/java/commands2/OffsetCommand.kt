/*
 * Sets the brush painter's opacity from the given offset, and does nothing without a painter.
 */
package commands2

import dravevel.base.GlCommand
import render.RenderView

class OffsetCommand(
    private val capability: RenderView,
    private val offset: Int
) : GlCommand(capability) {
    override suspend fun run() {
        val targetCapability = capability.brushPainter ?: return
        // An offset of 10 gives 60.0f.
        targetCapability.opacity = offset + 50.0f
    }
}
