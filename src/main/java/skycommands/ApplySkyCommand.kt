package skycommands

import app.bitmap.source.ImageSource
import dravevel.base.GlCommand
import graphics.util.toImageSize
import sky.capability.SkyApi
import sky.command.IntValue

/**
 * Sets the picked sky image (also the source of the soft edge) and its size on the capability, and
 * on the graph's sky nodes once it is built; [is3d] turns on the sky filter's dome look. The photo
 * stands in as its own vibrant copy until one is set.
 */
class ApplySkyCommand(
    private val capability: SkyApi,
    private val sky: ImageSource.Image,
    private val is3d: Boolean,
) : GlCommand(capability) {

    override suspend fun run() = with(capability) {
        skyImage = sky
        skyBlurImage = sky
        inputDimensions = sky.toImageSize()
        if (vibranceImage == null) vibranceImage = baseImage
        graph?.run {
            skyHandle?.let { getResourceNode(it)?.updateResource(sky) }
            skyBlurHandle?.let { getResourceNode(it)?.updateResource(sky) }
        }
        skyFilterInput?.updateValue("is3D", IntValue(if (is3d) 1 else 0))
        Unit
    }
}
