/*
 * Runs a deferred job chosen by an integer kind, and only kind 0 does anything. It installs a
 * bitmap on a FitFragment's renderer, drops its renderables, replaces the source texture and
 * resizes the viewport. Other kinds are ignored.
 */
package app.fit.jobs

import glutil.GlHelper
import ai.prinolix.photoeditor.fit.FitFragment
import android.graphics.Bitmap

class DispatchRunnable2(
    private val target: Any,
    private val kind: Int,
    private val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FitFragment
                val p1 = payload as Bitmap

                // Now you can access fragment.renderer and other properties
                val renderer = fragment.renderer


                renderer.bitmap = p1


                renderer.releaseRenderables()

                // The value -1 marks that there is no texture; the old one is deleted before the
                // new load so it does not linger.
                if (renderer.sourceTexture != -1) {
                    GlHelper.deleteTexture(renderer.sourceTexture)
                    renderer.sourceTexture = -1
                }
                renderer.bitmap?.let { bitmap ->
                    renderer.sourceTexture = GlHelper.loadTexture(bitmap)
                    renderer.imageWidth = bitmap.width
                    renderer.imageHeight = bitmap.height
                    renderer.updateViewport()
                }
            }
            else -> Unit
        }
    }
}
