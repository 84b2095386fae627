/*
 * Builds a SkyApi from the context, targetId and listener of a factory product created for the
 * view model.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import sky.capability.SkyApi

internal class CreateRendererAction(val viewModel: SkyViewModel): () -> SkyApi {
  override fun invoke(): SkyApi = viewModel.assistedCapabilityFactory.create(viewModel).run {
    SkyApi(context, targetId, listener)
  }
}
