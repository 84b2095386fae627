/*
 * Switches the canvas graph into sampled rendering when slider tracking starts.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class SliderStartTrackingCoroutine(private val fragment: FenroVelFragment) {

    suspend fun run() {
        fragment.viewModel.canvasView().graph?.let { graph ->
            graph.setInSampledRendering(true)
        }
        // The redraw request runs even when the canvas has no graph.
        fragment.binding?.glView?.requestRender()
    }
}
