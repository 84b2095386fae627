/*
 * Builds a new BackdropRenderer on each call from the config made by the view model's capability
 * factory, using the config's view model as the operation event listener.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import backdroprenderer.BackdropRenderer

class RendererFactory(
    private val viewModel: BackdropViewModel,
) : () -> BackdropRenderer {
    override fun invoke(): BackdropRenderer {
        val config = viewModel.capabilityFactory.create(viewModel)
        return BackdropRenderer(
            context = config.context,
            mode = config.index,
            opEventListener = config.viewModel
        )
    }
}
