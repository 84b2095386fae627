package assisted

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import editor.canvas.CanvasView

/** Builds the render capability (the canvas the overlay commands draw on) for a view model. */
fun interface AssistedCapabilityFactory {
    fun create(viewModel: FenroVelViewModel): CanvasView
}
