/*
 * Builds a RenderSurface through the view model's assisted capability factory; the cast throws if
 * the product is another type.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import app.render.RenderSurface

class AdjustStateProvider(private val viewModel: AdjustViewModel) : () -> RenderSurface {
    override fun invoke() = viewModel.assistedCapabilityFactory.create(viewModel).create() as RenderSurface
}
