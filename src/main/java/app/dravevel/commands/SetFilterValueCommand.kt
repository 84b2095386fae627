/*
 * Sets one adjustment's uniform to the given intensity, using the input manager registered under
 * that type in surface.layers; if the type has no entry, nothing happens.
 */
package app.dravevel.commands

import app.render.AdjustmentType
import app.render.RenderSurface
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand

class SetFilterValueCommand(
   private val surface: RenderSurface,
   private val intensity: Int,
   private val filterType: AdjustmentType
) : GlCommand(surface) {

    override suspend fun run() {
        surface.layers[filterType]?.updateValue(filterType.uniformName, FloatValue(intensity.toFloat()))
    }
}
