package skycommands

import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/** The sky slider: how strongly the sky shows through its mask, [level] in 0..100. */
class ApplyLevelCommand(
    private val capability: SkyApi,
    private val level: Int,
) : GlCommand(capability) {

    override suspend fun run() {
        capability.maskInput?.updateValue("opacity", FloatValue(level.toFloat()))
    }
}
