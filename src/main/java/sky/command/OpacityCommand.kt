/*
 * Sends one opacity to both the mask blend and the base segment blend so they stay in step.
 * Nothing is sent until the mask filter exists, even if the segment blend input already does.
 */
package sky.command

import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Sets opacity level.
 * */
internal class OpacityCommand(private val capability: SkyApi, private val opacity: Int) :
    GlCommand(capability) {

    override suspend fun run() {
        capability.run {
            if (maskInput == null) return
            maskInput?.run {
                updateValue("opacity", FloatValue(opacity.toFloat()))
            }
            segmentBlendInput?.run {
                updateValue("opacity", FloatValue(opacity.toFloat()))
            }
        }
    }
}
