package app.backdrop

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.content.Context
import render.RenderOpListener

/**
 * @param renderOperationListener view model that will handle rendering operations.
 */
class BackdropConfig(
    val context: Context?,
    val index: Int,
    renderOperationListener: BackdropViewModel
) {
    /**
     * Typed as RenderOperationListener, so only that interface's calls are reachable through this
     * property.
     */
    val renderOperationListener: RenderOpListener = renderOperationListener
}
