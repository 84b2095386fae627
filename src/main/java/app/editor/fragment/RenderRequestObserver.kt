/*
 * Asks the GL view to draw a new frame, and does nothing once the binding is gone.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment

class RenderRequestObserver(private val fragment: EditorFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
