/*
 * Pairs a processor to draw with the base image dimensions it uses.
 */
package app.filter

import app.inference.SuspendingProcessor

import image.geometry.Dimensions

data class AttachRenderable(
    val renderable: SuspendingProcessor,
    val baseDimensions: Dimensions
)
