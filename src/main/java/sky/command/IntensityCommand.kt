/*
 * Sends one intensity, converted to float, to both lookup filters so the base and the sky match.
 * Either filter is skipped while its input doesn't exist.
 */
package sky.command

import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Set lookup intensity to LookUp filter
 * */
internal class IntensityCommand(private val capability: SkyApi, private val intensity: Int) :
    GlCommand(capability) {

    override suspend fun run() {
        capability.baseLookupInput?.updateValue("intensity", FloatValue(intensity.toFloat()))
        capability.skyLookupInput?.updateValue("intensity", FloatValue(intensity.toFloat()))
    }
}
