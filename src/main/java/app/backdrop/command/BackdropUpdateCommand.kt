package app.backdrop.command

import app.bitmap.source.ImageSource
import app.graph.ResourceNode
import app.dravevel.task.GLInputManager
import backdrop.BackdropCapability
import dravevel.base.GlCommand
import graphics.util.toImageSize

/**
 * Swaps in a new backdrop: stores it (the graph is built from it on the first backdrop), enables
 * the edge group of blendMode (1 normal, 2 overlay, 3 screen), then pushes the image into the
 * backdrop resource node and fits the backdrop transform to its size.
 */
class BackdropUpdateCommand(
    private val capability: BackdropCapability,
    private val backdrop: ImageSource.Image,
    private val blendMode: Int
) : GlCommand(capability) {

    override suspend fun run() {
        with (capability) {
            backdropImage = backdrop
            backdropDimensions = backdrop.toImageSize()

            graph?.apply {
                // disable every edge group, then enable the one for the blend mode
                setEdgesEnabled(blendHandles1, false)
                setEdgesEnabled(blendHandles2, false)
                setEdgesEnabled(blendHandles3, false)
                setEdgesEnabled(
                    when (blendMode) {
                        2 -> blendHandles2
                        3 -> blendHandles3
                        else -> blendHandles1
                    }, true
                )
                backdropHandle?.let {
                    (getNode(it.toInt()) as ResourceNode?)?.updateResource(backdrop)
                }
                backdropTransformNode?.let {
                    GLInputManager.uploadCropBuffers(it, backdropDimensions!!, imageDimensions!!)
                }
            }
        }
    }
}
