package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Turns on sampled rendering in the editor graph, if present, and requests a redraw.
 */
internal suspend fun sliderStartTrackingCoroutine(fragment: BackdropFragment) {
    fragment.viewModel.editorEngine.graph?.setInSampledRendering(true)
    fragment.binding?.glView?.requestRender()
}
