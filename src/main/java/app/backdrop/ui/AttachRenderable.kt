package app.backdrop.ui

import image.geometry.Dimensions
import renderable.Renderable

/**
 * Pairs a renderable with the base dimensions it is attached against.
 */
data class AttachRenderable(
    val renderable: Renderable,
    val baseDimensions: Dimensions
)
