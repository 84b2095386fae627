package app.adjust

import app.inference.SuspendingProcessor
import image.geometry.Dimensions

/**
 * POJO for side effects of a graph attachment.
 *
 * @property renderable that has been attached.
 * @property baseDimensions of the base image on the renderable.
 */
data class AttachRenderable(
    val renderable: SuspendingProcessor,
    val baseDimensions: Dimensions
)
