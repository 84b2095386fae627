/*
 * Bundles the GPU processing resources that render commands share. The context, target id and
 * render listener are fixed at construction. The image, dimensions, zoom, brush, graph and handle
 * slots are nullable and stay null until something assigns them.
 */
package dravevel.base

import android.content.Context
import app.bitmap.source.ImageSource
import app.brush.BrushPainter
import app.zoom.ZoomController
import render.RenderOpListener
import graph.Graph
import image.geometry.Dimensions

/**
 * Base wrapper for GPU processing resources.
 */
abstract class RenderCapability(
    val context: Context,
    val targetId: Int,
    val renderListener: RenderOpListener,
) {
    var baseImage: ImageSource? = null
    var dimensions: Dimensions? = null
    var zoomController: ZoomController? = null
    var brushPainter: BrushPainter? = null
    var graph: Graph? = null
    var baseHandle: Int? = null
}
