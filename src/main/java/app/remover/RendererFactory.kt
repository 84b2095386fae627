/*
 * Builds a RenderView from the context, session id and listener of the configuration the view
 * model's assisted capability factory creates for it.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import render.RenderView

internal class RendererFactory(private val model: RemoverViewModel) : () -> RenderView {
    override fun invoke(): RenderView {
        val config = model.assistedCapabilityFactory.create(model)
        return RenderView(config.context, config.sessionId, config.listener)
    }
}
