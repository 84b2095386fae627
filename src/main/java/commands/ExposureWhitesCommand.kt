/*
 * Splits one intensity value at 50 across the exposure, whites and vibrance filters; a missing
 * filter is skipped.
 */
package commands

import app.dravevel.task.remap
import app.dravevel.task.FloatValue
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Adjusts the intensity of image effects based on the specified intensity. <br/>
 * > Modifies the exposure, whites and vibrance values of the shaders.
 */
class ExposureWhitesCommand(
    val capability: ClothesState,
    val intensity: Int
) : GlCommand(capability) {
    override suspend fun run() {

        // Above 50, exposure holds at 50, whites follows the intensity, and vibrance is the
        // negated, truncated remap of 50..100 onto -50..0.
        if (intensity > 50) {
            capability.exposureFilter?.updateValue("exposure", FloatValue(50f))
            capability.whitesFilter?.updateValue("whites", FloatValue(intensity.toFloat()))
            capability.vibranceFilter?.updateValue(
                "vibrance",
                FloatValue(-remap(intensity.toFloat(), 50f, 100f, -50f, 0f).toInt().toFloat())
            )
        } else {
            // At 50 or below, exposure is remapped from 0..50 onto 20..50, whites holds at 50 and
            // vibrance equals the intensity, so 30 gives vibrance 30.
            capability.exposureFilter?.updateValue(
                "exposure",
                FloatValue(remap(intensity.toFloat(), 0f, 50f, 20f, 50f))
            )
            capability.whitesFilter?.updateValue("whites", FloatValue(50f))
            capability.vibranceFilter?.updateValue("vibrance", FloatValue(intensity.toFloat()))
        }
    }
}
