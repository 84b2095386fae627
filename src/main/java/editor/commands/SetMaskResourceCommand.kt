/*
 * Stores the mask source on the render view for graph construction, and the remover view model as
 * the op handler that the brush painter is later given.
 */
package editor.commands

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import app.bitmap.source.ImageSource
import dravevel.base.GlCommand
import render.RenderView

class SetMaskResourceCommand(
    private val capability: RenderView,
    private val _maskResource: ImageSource,
    private val _drawEraseListener: RemoverViewModel
) : GlCommand(capability) {

    override suspend fun run() = with(capability) {
        pipeline2 = _maskResource
        opHandler = _drawEraseListener
    }
}
