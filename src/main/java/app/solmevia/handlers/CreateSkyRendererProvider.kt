/*
 * Builds a new SkyApi on every call from the context, target id and listener of a fresh factory
 * result for the view model.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import sky.capability.SkyApi

class CreateSkyRendererProvider(
    private val model: SkyViewModel
) : () -> SkyApi {

    override fun invoke(): SkyApi {
        val b = model.assistedCapabilityFactory.create(model)
        return SkyApi(b.context, b.targetId, b.listener)
    }
}
