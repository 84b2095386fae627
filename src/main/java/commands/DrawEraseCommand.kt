package commands

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import app.bitmap.source.ImageSource
import editor.render.ClothesState
import dravevel.base.GlCommand
import render.RenderState

/**
 * Command to handle drawing or erasing on the clothes.
 *
 * @param capability The clothes state.
 * @param drawing The drawing image.
 * @param _drawEraseListener Listener for draw and erase events.
 */
class DrawEraseCommand(
    private val capability: ClothesState,
    private val drawing: ImageSource.Image?,
    _drawEraseListener: ClothesViewModel,
) : GlCommand(capability) {

    /**
     * The view model is kept only through its RenderState type.
     */
    private val drawEraseListener: RenderState = _drawEraseListener

    /**
     * Run the command to handle drawing or erasing on the clothes.
     */
    override suspend fun run() {
        capability.apply {
            // bufferA is the mask that ClothesConstructGraphCommand requires. Setting it to null
            // makes a later graph construction return without building.
            bufferA = drawing
            renderState = drawEraseListener
        }
    }
}
