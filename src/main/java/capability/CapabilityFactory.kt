package capability

import ai.prinolix.solmevia.ui.SkyViewModel
import android.content.Context
import render.RenderOpListener

/** What the sky screen's SkyApi is made of: the context, the largest image side and the render listener. */
class CapabilityConfig(val context: Context, val targetId: Int, val listener: RenderOpListener)

/** Builds the sky capability's parts for a view model, which hears the capability's render operations. */
fun interface CapabilityFactory {
    fun create(viewModel: SkyViewModel): CapabilityConfig
}
