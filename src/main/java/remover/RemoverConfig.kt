/*
 * Bundles a context and session id with the view model, which is exposed only as a
 * render-operation listener.
 */
package remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import android.content.Context
import render.RenderOpListener

class RemoverConfig(
    val context: Context,
    val sessionId: Int,
    renderOperationListener: RemoverViewModel
) {
    val listener: RenderOpListener = renderOperationListener
}
