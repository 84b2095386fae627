/*
 * Writes the given value into the blend node's red uniform through surface.renderConfig; if
 * renderConfig is unset, nothing happens.
 */
package app.dravevel.commands

import app.render.RenderSurface
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand

class SetRedChannelCommand(
   private val surface: RenderSurface,
   private val red: Int
) : GlCommand(surface) {

    override suspend fun run() {
        surface.renderConfig?.updateValue("red", FloatValue(red.toFloat()))
    }
}
