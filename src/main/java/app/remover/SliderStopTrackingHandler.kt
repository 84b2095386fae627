/*
 * When a drag ends, reverses the start handler: it turns off sampled rendering, requests a redraw
 * and sets the preview image to GONE so it leaves the layout.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View

class SliderStopTrackingHandler(private val fragment: RemoverFragment) {

    suspend fun run() {
        fragment.viewModel.renderView.graph?.setInSampledRendering(false)
        fragment.binding?.glView?.requestRender()
        fragment.binding?.previewImage?.visibility = View.GONE
    }

}
