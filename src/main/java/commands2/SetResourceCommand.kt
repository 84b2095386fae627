/*
 * Stores an image source as the capability's base image. It then sets the dimensions to that
 * source's size fitted to the target.
 */
package commands2

import app.bitmap.source.ImageSource
import dravevel.base.GlCommand
import dravevel.base.RenderCapability
import graphics.util.toImageSize

// Command to initialize or update resource state
class SetResourceCommand(
    private val capability: RenderCapability,
    _baseResource: ImageSource
) : GlCommand(capability) {
    private val resource: ImageSource = _baseResource

    override suspend fun run() {
        with(capability) {
            baseImage = resource
            // Recomputed on every run from the new resource, not kept from before.
            dimensions = resource.toImageSize().fitWithin(targetId)
        }
    }
}
