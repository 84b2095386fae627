/*
 * Maps a 0–100 height onto 0..(40 + aspect * 10) for the sky filter, so larger aspect values allow
 * more travel. With aspect 1.5 the range is 55, and height 50 sends 27.5.
 */
package sky.command

import app.dravevel.task.remap
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Set height to SkyFilter
 * */
internal class HeightCommand(
    private val capability: SkyApi,
    private val height: Int,
) : GlCommand(capability) {

    override suspend fun run() {
        val height = height.toFloat()
        capability.run {
            val range = 40f + transformState.aspect.times(10f)
            capability.skyFilterInput?.updateValue(
                "height", FloatValue(remap(height, 0f, 100f, 0f, range))
            )
        }
    }
}
