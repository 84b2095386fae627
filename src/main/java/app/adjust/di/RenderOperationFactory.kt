/*
 * Builds a render component picked by an integer type and hands the same context, layout and
 * listener to either one.
 */
package app.adjust.di

import android.content.Context
import app.render.RenderSurface
import editor.canvas.CanvasView
import dravevel.base.RenderCapability
import render.RenderOpListener

class RenderOperationFactory(
    val context: Context,
    val layoutResId: Int,
    val renderOperationListener: RenderOpListener,
    val type: Int
) {
    fun create(): RenderCapability {
        // Only type 0 gives a RenderSurface; every other value, negative ones included, gives a
        // CanvasView.
        return when(type) {
            0 -> RenderSurface(context, layoutResId, renderOperationListener)
            else -> CanvasView(context, layoutResId, renderOperationListener)
        }
    }
}
