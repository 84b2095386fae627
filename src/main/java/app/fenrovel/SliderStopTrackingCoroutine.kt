/*
 * Switches the canvas graph out of sampled rendering when slider tracking stops.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class SliderStopTrackingCoroutine(private val fragment: FenroVelFragment) {

    suspend fun run() {
        fragment.viewModel.canvasView().graph?.let { graph ->
            graph.setInSampledRendering(false)
        }
        // The redraw request runs even when the canvas has no graph.
        fragment.binding?.glView?.requestRender()
    }
}
