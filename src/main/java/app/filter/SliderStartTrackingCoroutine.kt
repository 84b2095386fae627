/*
 * Turns on sampled rendering and redraws.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

internal suspend fun sliderStartTrackingCoroutine(
    fragment: FilterFragment
) {
    // If graph is null, only the redraw happens.
    fragment.viewModel.renderOp.graph?.setInSampledRendering(true)
    fragment.binding?.glView?.requestRender()
}
