package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Turns off sampled rendering in the editor graph, if present, and requests a redraw.
 */
internal suspend fun sliderStopTrackingCoroutine(fragment: BackdropFragment) {
    fragment.viewModel.editorEngine.graph?.setInSampledRendering(false)
    fragment.binding?.glView?.requestRender()
}
