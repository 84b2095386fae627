package dravevel.base

import android.content.Context
import app.bitmap.source.ImageSource
import app.brush.BrushPainter
import app.zoom.ZoomController
import aw.s_2
import dravevel.render.RenderOpListener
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
    /**
     * All shared resource slots start null and are mutable, so every use must handle null.
     */
    var buffer: ImageSource? = null
    var texture: Dimensions? = null
    var shader: ZoomController? = null
    var pipeline: BrushPainter? = null
    var effect: Graph? = null
    var dispatcher: s_2? = null
}
