/*
 * When a slider drag starts, turns on sampled rendering in the render graph, requests a redraw and
 * shows the preview image. Each step is skipped if its target is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View

class SliderStartTrackingHandler(private val fragment: RemoverFragment) {

    suspend fun run() {
        fragment.viewModel.renderView.graph?.setInSampledRendering(true)
        fragment.binding?.glView?.requestRender()
        fragment.binding?.previewImage?.visibility = View.VISIBLE
    }

}
