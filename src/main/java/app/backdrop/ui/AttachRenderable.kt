/*
 * Pairs a suspending processor with the base dimensions it renders at.
 */
package app.backdrop.ui

import image.geometry.Dimensions
import app.inference.SuspendingProcessor

data class AttachRenderable(
    val renderable: SuspendingProcessor,
    val baseDimensions: Dimensions
)
