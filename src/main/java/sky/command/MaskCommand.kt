package sky.command

import ai.prinolix.solmevia.ui.SkyViewModel
import app.bitmap.source.ImageSource
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Sets the sky mask image and the [SkyViewModel] on the capability.
 * */
internal class MaskCommand(
    private val capability: SkyApi,
    private val mask: ImageSource.Image,
    private val viewModel: SkyViewModel,
) : GlCommand(capability) {

    /**
     * This only stores values. BrushModeCommand needs skyMaskImage set before it can create the
     * painter.
     */
    override suspend fun run() = capability.run {
        skyMaskImage = mask
        skyViewModel = viewModel
    }
}
