/*
 * Carries a SuspendingProcessor together with its base Dimensions as one immutable data value.
 */
package app.solmevia.handlers

import app.inference.SuspendingProcessor
import image.geometry.Dimensions

data class AttachRenderable(
    val renderable: SuspendingProcessor,
    val baseDimensions: Dimensions
)
