/*
 * Converts the integer opacity to a float and sends it to the overlay filter, doing nothing until
 * graph construction has set primaryRenderer.
 */
package app.render2

import app.dravevel.task.FloatValue
import editor.canvas.CanvasView
import dravevel.base.GlCommand

internal class OverlayOpacityCommand(
    private val capability: CanvasView,
    private val opacity: Int,
): GlCommand(capability) {

    override suspend fun run(): Unit = capability.run {
        primaryRenderer?.updateValue("opacity", FloatValue(opacity.toFloat()))
    }
}
