/*
 * For kind 0, inserts the payload at index 0 of the fragment's renderer list and initialises it
 * with the renderer's image size; other kinds do nothing.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.gl.filter.FilterLayer
import app.gl.filter.OverlayRenderable
import app.gl.filter.SimpleGlLayer

// Runs one of several posted tasks, chosen by kind.
class DispatchRunnable(
    private val target: Any?,
    private val kind: Int,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FitFragment
                val renderer = fragment.renderer
                val queue = renderer.renderables
                // The insert and the init both run while holding the list's lock.
                synchronized(queue) {
                    queue.add(0, payload)
                    // A payload of any other type is still added but not initialised.
                    when (payload) {
                        is FilterLayer -> payload.init(renderer.imageWidth, renderer.imageHeight)
                        is SimpleGlLayer -> payload.init(renderer.imageWidth, renderer.imageHeight)
                        is OverlayRenderable -> payload.init(renderer.imageWidth, renderer.imageHeight)
                    }
                }
            }
            else -> Unit
        }
    }
}
