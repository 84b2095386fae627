/*
 * Passes an AttachRenderable's renderable and base dimensions to the renderer's attachRenderable.
 * It is skipped when the binding, GL view or renderer is null.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.adjust.AttachRenderable

class ViewportSizeObserver(private val fragment: EditorFragment) : (AttachRenderable) -> Unit {
    override fun invoke(attachRenderable: AttachRenderable) {
        fragment.binding?.glView?.apply {
            renderer?.attachRenderable(attachRenderable.renderable, attachRenderable.baseDimensions)
        }
    }
}
