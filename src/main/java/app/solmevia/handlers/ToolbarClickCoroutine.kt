/*
 * Exports the current edit: it shows the loader, then on the IO dispatcher renders the editing
 * result for the view model's capability and saves it to the gallery.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.animation.LoaderState

suspend fun SkyFragment.toolbarClick() {
    // Shows the loader before rendering; the missing-capability and null-bitmap branches below reset it here.
    viewModel.updateSliderState(LoaderState(true, true))

    withContext(Dispatchers.IO) {
        val capability = viewModel.capability ?: run {
            withContext(Dispatchers.Main) {
                viewModel.updateSliderState(LoaderState())
            }
            // This return leaves the whole IO block, so with no capability neither the render job
            // nor requestRender runs.
            return@withContext
        }
        // Launched rather than awaited, so the requestRender below can run before the bitmap is
        // fetched; the gallery save is a separate viewModelScope job.
        lifecycleScope.launchWhenCreated {
            val bitmap = binding?.glView?.renderer?.getEditingResult(capability)
            if (bitmap != null) {
                val model = viewModel
                model
                    .viewModelScope
                    .launch(Dispatchers.IO) {
                        model.saveImageToGallery(bitmap)
                    }
            } else {
                viewModel.updateSliderState(LoaderState())
            }
        }

        withContext(Dispatchers.Main) {
            binding?.glView?.requestRender()
        }
    }
}
