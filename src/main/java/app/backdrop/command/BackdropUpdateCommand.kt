package app.backdrop.command

import android.view.View
import app.bitmap.source.ImageSource
import app.graph.ResourceNode
import app.image.blur.BlurUtils
import blursettings.BlurSettings
import editing.EditingSession
import dravevel.base.GlCommand
import graphics.util.toImageSize

/**
 * Swaps in a new backdrop, rebuilds its blurred copy at targetSize, enables the edge group for
 * blendMode, then pushes both images into the graph nodes.
 */
class BackdropUpdateCommand(
    private val capability: EditingSession,
    private val backdrop: ImageSource.Image,
    private val blendMode: Int
) : GlCommand(capability) {

    override suspend fun run() {
        with (capability) {
            source = backdrop

            val targetSize = targetSize
            // Set before the graph block because the crop upload at the end reads fittedSize.
            fittedSize = backdrop.toImageSize().fitWithin(targetSize)

            // Blur Task
            val blurCallback = BlurUtils.NONE
            View(context).tag = "a"
            val blurSettings = BlurSettings().apply {
                radius = 40
                downsample = 20
            }

            // The blur runs on a small decode, not the full backdrop; the result is then wrapped
            // at targetSize.
            val thumbnail = backdrop.decodeScaled(200, true)
            val blurredImage = BlurUtils.BlurTask(context, thumbnail, blurSettings).blur()
            this.blurredImage = ImageSource.Image(context, blurredImage, targetSize)

            graph?.apply {
                prepare {
                    // disable every edge group, then enable the one for the blend mode
                    setEdgesEnabled(COLORIZE + (ORIGINAL + BACKGROUND), false)
                    setEdgesEnabled(
                        when (blendMode) {
                            1 -> BACKGROUND
                            2 -> ORIGINAL
                            3 -> COLORIZE
                            else -> BACKGROUND
                        }, true
                    )
                }

                // update backdrop node with the blurred image
                backdropNode?.let {
                    (getNode(it.id) as ResourceNode?)?.updateResource(this@with.blurredImage!!)
                }

                // update Image Input Node
                inputNode?.let {
                    (getNode(it.id) as ResourceNode?)?.updateResource(backdrop)
                    // Throws if inputManager or outputSize is still null when an input node
                    // exists.
                    inputManager!!.uploadCropBuffers(fittedSize!!, outputSize!!)
                }
            }
        }
    }
}
