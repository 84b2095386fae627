/*
 * Fills the brush painter's whole mask bitmap using its erasePaint, then reports the changed mask
 * through onUpdate.
 */
package commands2

import android.graphics.Canvas
import android.graphics.Rect
import dravevel.base.GlCommand
import render.RenderView

class DrawRectCommand(
    private val capability: RenderView
) : GlCommand(capability) {
    override suspend fun run() {
        // Nothing is drawn or reported when no brush painter is set.
        val target = capability.brushPainter ?: return
        val mask = target.maskBitmap
        val canvas = Canvas(mask)
        canvas.drawRect(
            Rect(0, 0, mask.width, mask.height),
            target.erasePaint
        )
        // Notify the update callback
        target.onUpdate(mask)
    }
}
