/*
 * Sends the raw 0–100 shift to the sky filter and moves the transformed sky horizontally to match,
 * keeping the current y translation.
 */
package sky.command

import app.dravevel.task.remap
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Sets vertical shift to SkyFilter as well move skyImage itself.
 * Also applies offset to final position.
 * */
internal class ShiftCommand(private val capability: SkyApi, private val shift: Int) :
    GlCommand(capability) {

    override suspend fun run() {
        capability.run {
            skyFilterInput?.run {
                updateValue("shift", FloatValue(shift.toFloat()))
            }
            transformController?.run {
                // The shift maps onto ±(transformState.scale * current scale), is halved, and is
                // added to the offsetX set by BitmapSampleCommand. With both scales at 1, a shift
                // of 75 gives 0.5 / 2 = 0.25 plus offsetX.
                val minShift = -transformState.scale * getScale()
                val maxShift = getScale() * transformState.scale
                setTranslation(
                    x = remap(
                        shift.toFloat(), 0f, 100f, minShift, maxShift
                    ) / 2f + transformState.offsetX, y = getTranslationY()
                )
            }
        }
    }
}
