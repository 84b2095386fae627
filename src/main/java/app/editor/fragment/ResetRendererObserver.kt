package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment

class ResetRendererObserver(private val fragment: EditorFragment) : (EditingSession) -> Unit {
    override fun invoke(session: EditingSession) {
        fragment.binding?.glView?.apply {
            // The session is not read; the gesture is re-attached with a null name.
            renderer?.filterPipeline?.attachGesture(null, false, false)
        }
    }
}
