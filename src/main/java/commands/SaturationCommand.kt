/*
 * Sends one saturation value to both the saturation filter and the brush operation, skipping
 * either one that is missing.
 */
package commands

import app.dravevel.task.FloatValue
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * The intensity change depend on [saturation] value
 */
class SaturationCommand(
    val capability: ClothesState,
    val saturation: Int
) : GlCommand(capability) {
    override suspend fun run() {
        capability.saturationFilter?.updateValue("saturation", FloatValue(saturation.toFloat()))
        capability.brushOp?.updateValue("saturation", FloatValue(saturation.toFloat()))
    }
}
