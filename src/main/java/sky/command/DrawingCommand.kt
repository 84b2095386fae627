package sky.command

import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Sets the drawing flag on the mask filter. It is on only when [enabled]
 * is true and the brush painter isn't paused; otherwise drawing is stopped.
 * */
class DrawingCommand(private val capability: SkyApi, private val enabled: Boolean) :
    GlCommand(capability) {

    override suspend fun run() {
        // Without a painter the flag is left unchanged. A paused painter turns drawing off even
        // when enabled is true.
        if (capability.brushPainter == null) return

        if (enabled && capability.brushPainter?.paused == false) {
            capability.maskInput?.updateValue("drawing", IntValue(1))
        } else {
            capability.maskInput?.updateValue("drawing", IntValue(0))
        }
    }
}
