/*
 * Builds a GL placeholder for the capability's target from an image source. It then asks the
 * render listener to show it at the source's size fitted to that target.
 */
package commands2

import app.bitmap.source.ImageSource
import app.dravevel.placeholder.GLPlaceholder
import dravevel.base.GlCommand
import dravevel.base.RenderCapability
import graphics.util.toImageSize

class PlaceHolderCommand(
    private val capability: RenderCapability,
    _placeHolder: ImageSource
) : GlCommand(capability) {
    private val placeHolder: ImageSource = _placeHolder

    override suspend fun run() {
        val targetId = capability.targetId
        val placeholder = GLPlaceholder(targetId, placeHolder)
        val imageSize = placeHolder.toImageSize()
        // The fit uses the same targetId that the placeholder was built with.
        val fitWithin = imageSize.fitWithin(targetId)
        capability.renderListener.showPlaceholder(placeholder, fitWithin)
    }
}
