package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import app.enhance.render.MaskFilterRenderOp

/** A factory function which creates a [MaskFilterRenderOp] from given [FilterViewModel]. */
fun FilterEngineFactory(viewModel: FilterViewModel): EngineFactory<MaskFilterRenderOp> = {
    viewModel.capabilityFactory.create(viewModel).run {
        // Each call creates a fresh capability object and builds the render op from its context,
        // index and listener.
        MaskFilterRenderOp(context, index, listener)
    }
}
