/*
 * Turns off sampled rendering and redraws.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

internal suspend fun sliderStopTrackingCoroutine(
    fragment: FilterFragment
) {
    // If graph is null, only the redraw happens.
    fragment.viewModel.renderOp.graph?.setInSampledRendering(false)
    fragment.binding?.glView?.requestRender()
}
