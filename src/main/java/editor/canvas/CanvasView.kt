/*
 * Carries canvas state as public mutable fields over RenderCapability, which gets the context,
 * budget and listener unchanged; nothing in this class reads or writes them.
 */
package editor.canvas

import android.content.Context
import app.bitmap.source.ImageSource
import app.dravevel.task.GLInputManager
import app.zoom.ZoomController
import dravevel.base.RenderCapability
import image.geometry.Dimensions
import render.RenderOpListener

class CanvasView(context: Context, budget: Int, renderOpListener: RenderOpListener) : RenderCapability(context, budget, renderOpListener) {


    var layerStore: Dimensions? = null

    var historyManager: ZoomController? = null

    var brushSettings: ImageSource? = null

    var primaryRenderer: GLInputManager? = null

    var secondaryRenderer: GLInputManager? = null

    var renderScope: Int? = null

    /**
     * Both op lists are vals, so callers change their contents in place instead of replacing them;
     * they start empty.
     */
    val pendingOps: ArrayList<Int> =
        arrayListOf()

    var scale = 1

    val completedOps: ArrayList<Int> =
        arrayListOf()
}
