/*
 * Derives the sky's starting placement from where its mask is visible. It decodes the mask scaled,
 * finds the visible bounds, turns their centre into offsets in the -1..1 range and their size into
 * a scale, and passes these to the transform controller. offsetX and aspect are also kept in
 * transformState, where ShiftCommand and HeightCommand read them. The mask image, dimensions and
 * sky image must already be set, because they are unwrapped with !!.
 */
package sky.command

import app.imaging.cropBitmapVertically
import app.imaging.getCropBounds
import dravevel.base.GlCommand
import graphics.util.toImageSize
import sky.capability.SkyApi

/**
 * Samples the sky mask to find its visible bounds and sets the initial
 * transform state, scale and offset of the sky from them.
 * */
internal class BitmapSampleCommand(
    private val capability: SkyApi,
) : GlCommand(capability) {

    override suspend fun run() {
        val capability = capability
        val skyMaskImage = capability.skyMaskImage!!

        var bitmap = skyMaskImage.decodeScaled(200, true)

        try {
            cropBitmapVertically(bitmap)
        } catch (ex: Exception) {
            bitmap = capability.skyMaskImage!!.decodeScaled(200, true)
        }

        val visibleBounds = bitmap.getCropBounds()

        val horizontalCenter = (visibleBounds[0] + (visibleBounds[2] / 2f)) / bitmap.width
        val verticalCenter = (visibleBounds[1] + (visibleBounds[3] / 2f)) / bitmap.height

        // A centre at 0.75 of the width gives (0.75 - 0.5) * 2 = 0.5. offsetY is also multiplied
        // by the output's height/width, so a centre at 0.25 on a 1000x2000 output gives -0.5 * 2 =
        // -1.
        val offsetX = (horizontalCenter - 0.5f) * 2f
        val outputSize = capability.dimensions!!
        val outputRatio = outputSize.height.toFloat() / outputSize.width
        val offsetY = (verticalCenter - 0.5f) * 2f * outputRatio

        capability.transformState.offsetX = offsetX
        val scale = maxOf(
            visibleBounds[2].toFloat() / bitmap.width,
            visibleBounds[3].toFloat() / bitmap.height
        )
        val imageSize = capability.skyImage!!.toImageSize()

        // The ratio of the bounds is divided by the sky image's aspect ratio and never goes below
        // 1. HeightCommand widens its range with this value.
        capability.transformState.aspect = maxOf(
            1f,
            (visibleBounds[2] - visibleBounds[0]) /
                (visibleBounds[3] - visibleBounds[1] * 1f) /
                imageSize.aspectRatio()
        )

        capability.transformController?.setScale(scale)
        capability.transformController?.setTranslation(offsetX, offsetY)
    }
}
