package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

internal class RendererResizeObserver(private val fragment: RemoverFragment)
    : (EditingSession) -> Unit {
    override fun invoke(session: EditingSession) {
        // Does nothing when binding, glView or renderer is null; attaches the session as
        // placeholder.
        fragment.binding?.glView?.renderer?.attachPlaceholder(session.first, session.second)
    }
}
