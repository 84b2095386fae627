/*
 * Stores the mask image, which takes effect only when BackdropConstructGraphCommand next reads
 * maskImage.
 */
package app.backdrop.command

import app.bitmap.source.ImageSource
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class MaskResourceCommand(
    private val capability: BackdropCapability,
    private val resource: ImageSource.Image,
) : GlCommand(capability) {
    override suspend fun run() {
        capability.maskImage = resource
    }
}
