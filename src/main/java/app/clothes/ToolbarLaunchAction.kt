/*
 * Exports the rendered result when the toolbar action fires. A blocking loader is shown first, and
 * it is reset if there is no render target. Otherwise the bitmap is read from the GL renderer and
 * passed to handleResultBitmap on the view model's IO scope, and a redraw is requested on Main.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.animation.LoaderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ClothesFragment.ToolbarLaunchAction(): () -> Unit = {
    lifecycleScope.j {
        viewModel.setLoaderState(LoaderState(isVisible = true, isBlocking = true))
        // Resetting to a default LoaderState here keeps the blocking loader from staying visible
        // when there is nothing to export.
        if (viewModel.renderTarget == null) {
            viewModel.setLoaderState(LoaderState())
            return@j
        }
        withContext(Dispatchers.IO) {
            // renderTarget is read again after the dispatcher switch, so a target cleared in the
            // meantime skips the export.
            viewModel.renderTarget?.let { target ->
                // Reads the rendered result back from the gl renderer.
                lifecycleScope.e {
                    val resultBitmap = binding?.glView?.renderer?.exportBitmap(target)
                    if (resultBitmap != null) {
                        // Hands the bitmap to the view model on the IO dispatcher.
                        val model = viewModel
                        // viewModelScope is used so that handling the result is tied to the view
                        // model rather than to the fragment's lifecycle.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            handleResultBitmap(model, resultBitmap)
                        }
                    } else {
                        // A failed export clears the loader, because no result handler will run.
                        viewModel.setLoaderState(LoaderState())
                    }
                }
                withContext(Dispatchers.Main) {
                    // Make gl view update frame for latest changes.
                    binding?.glView?.requestRender()
                }
            }
        }
    }
}
