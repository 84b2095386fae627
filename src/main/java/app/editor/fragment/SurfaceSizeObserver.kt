/*
 * Passes an AttachRenderable's renderable and base dimensions to the renderer's attachPlaceholder.
 * It is skipped when the binding, GL view or renderer is null.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.adjust.AttachRenderable

class SurfaceSizeObserver(private val fragment: EditorFragment) : (AttachRenderable) -> Unit {
    override fun invoke(attachRenderable: AttachRenderable) {
        fragment.binding?.glView?.apply {
            renderer?.attachPlaceholder(attachRenderable.renderable, attachRenderable.baseDimensions)
        }
    }
}
