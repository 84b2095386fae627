package app.remover

import app.inference.SuspendingProcessor
import image.geometry.Dimensions

/**
 * Attach the renderable instance.
 *
 * @property renderable [SuspendingProcessor] that is being used for renderable operation.
 * @property baseDimensions Base/Main model's [Dimensions].
 */
data class AttachRenderable(val renderable: SuspendingProcessor, val baseDimensions: Dimensions)
