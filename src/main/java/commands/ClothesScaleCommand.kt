/*
 * Fits the clothes overlay to its mask's visible content: a 200-px square preview of the mask
 * gives content bounds, whose center becomes an offset and whose size becomes a scale, clamped per
 * clothes type and sent to imageOpA and shaderProgramA.
 */
package commands

import android.util.Log
import app.dravevel.task.FloatValue
import app.imaging.getCropBounds
import editor.render.ClothesState
import dravevel.base.GlCommand
import kotlin.math.max

/**
 * This command is responsible for calculating the scale and offset of the clothes based on the bitmap.
 */
class ClothesScaleCommand(
    val capability: ClothesState,
) : GlCommand(capability) {
    override suspend fun run() {
        // If either source is missing, nothing is changed.
        val originalMaskSource = capability.originMaskSource ?: return
        val maskOp = capability.imageOpA ?: return

        val previewBitmap = originalMaskSource.decodeScaled(size = 200, squared = true)
        val region = previewBitmap.getCropBounds()
        Log.d("expre", "run: ${region.contentToString()}")

        //Apply the offset to the clothes image
        val currentXOffsetPercent = (region[0] + region[2] / 2f) / previewBitmap.width

        // Bounds are read as left, top, width, height, and the center fraction maps to -1..1; for
        // example, bounds [50, 40, 100, 80] give x center 100/200 = 0.5, so 0.
        val xOffsetPercent = (currentXOffsetPercent - 0.5f) * 2f

        val currentYOffsetPercent = (region[1] + region[3] / 2f) / previewBitmap.height
        // The y center is 80/200 = 0.4, giving -0.2, and times height/width 1500/1000 that becomes
        // -0.3; setOffset negates it.
        val yOffsetPercent =
            capability.dimensions!!.height.toFloat() / capability.dimensions!!.width * ((currentYOffsetPercent - 0.5f) * 2f)

        // With those bounds, max(100/200, 80/200) = 0.5.
        var scale = max(
            region[2].toFloat() / previewBitmap.width,
            region[3].toFloat() / previewBitmap.height
        )

        // Type 1 clamps to activeLimit, while type 2 multiplies by 0.3 and then clamps to
        // maxOption; other types keep the raw scale and the current limits.
        when (capability.clothesType - 1) {
            0 -> {
                scale = scale.coerceIn(minimumValue = capability.activeLimit!!.minScale, maximumValue = capability.activeLimit!!.maxScale)
                maskOp.setLimits(capability.activeLimit!!)
            }

            1 -> {
                scale *= 0.3f
                scale = scale.coerceIn(minimumValue = capability.maxOption!!.minScale, maximumValue = capability.maxOption!!.maxScale)
                maskOp.setLimits(capability.maxOption!!)
            }
        }
        Log.d("expre", "run: ${scale}")

        maskOp.setScale(scale)
        maskOp.setOffset(xOffsetPercent, -yOffsetPercent)

        // The shader gets a quarter of the final scale, so 0.5 becomes 0.125.
        capability.shaderProgramA?.updateValue("scale", FloatValue(scale * 0.25f))
    }
}
