package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.editing.session.EditingSession

class ResetRendererObserver(private val fragment: EditorFragment) : (EditingSession) -> Unit {
    override fun invoke(session: EditingSession) {
        fragment.binding?.glView?.apply {
            // The session is not read; the gesture is re-attached to the surface's "mvpMatrix".
            renderer?.filterPipeline?.attachGesture("mvpMatrix", false, false)
        }
    }
}
