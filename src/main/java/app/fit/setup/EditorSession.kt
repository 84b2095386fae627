package app.fit.setup

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import android.content.Context
import render.RenderOpListener

/**
 * Holds a context and an index together with the listener that receives render operations.
 */
class EditorSession(
    val context: Context?,
    val slotIndex: Int,
    renderOperationListener: EditorViewModel
) {
    /**
     * The view model is exposed only as a RenderOpListener, so holders see just that interface.
     */
    val renderListener: RenderOpListener = renderOperationListener
}
