package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

internal class RendererBitmapObserver(private val fragment: RemoverFragment)
    : (EditingSession) -> Unit {
    override fun invoke(session: EditingSession) {
        // Does nothing when binding, glView or renderer is null; the session pair is passed as is.
        fragment.binding?.glView?.renderer?.attachRenderable(session.first, session.second)
    }
}
