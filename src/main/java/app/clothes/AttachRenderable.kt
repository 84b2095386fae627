/*
 * Pairs a suspending processor with the base dimensions passed along when it is attached.
 */
package app.clothes

import app.inference.SuspendingProcessor
import image.geometry.Dimensions

data class AttachRenderable(
    val renderable: SuspendingProcessor,
    val baseDimensions: Dimensions
)
