/*
 * Builds the canvas view by passing the view model to its assisted factory and casting the result.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import editor.canvas.CanvasView

internal class EditorStateProvider(private val viewModel: FenroVelViewModel) : () -> CanvasView {
    override fun invoke(): CanvasView {
        return with(viewModel) {
            assistedCapabilityFactory.create(viewModel) as CanvasView
        }
    }
}
