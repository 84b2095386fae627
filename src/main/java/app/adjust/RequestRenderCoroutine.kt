/*
 * Asks the GL view for a redraw, and does nothing once the binding is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

suspend fun AdjustFragment.requestRenderCoroutine() {
    binding?.glView?.requestRender()
}
