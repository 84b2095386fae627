/*
 * Renders the editing result for the adjustments through the GL view's renderer, then hands the
 * bitmap to the view model.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.viewModelScope
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun AdjustFragment.renderBitmapCoroutine(adjustments: Dimensions) {

    // Nothing could be rendered: leave the loading state.
    val bitmap = binding?.glView?.renderer?.getEditingResult(adjustments) ?: run {
        setLoading(false, false)
        return
    }

    val model = viewModel
    // Handled in viewModelScope on IO, so this function returns without waiting for the handling
    // to finish.
    model.viewModelScope.launch(Dispatchers.IO) {
        model.handleRenderedBitmapCoroutine(bitmap)
    }
}
