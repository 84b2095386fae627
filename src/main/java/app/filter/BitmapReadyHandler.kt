/*
 * Reacts to a ready bitmap by loading the feature list and setting up the GL preview, but only
 * while the view model's items are null or empty.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BitmapReadyHandler(
    private val fragment: FilterFragment,
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        // Continue only for first launch or empty list.
        if (!fragment.viewModel.items.value.isNullOrEmpty()) return

        // Load the feature list.
        fragment.viewModel.apply {
            val scope = viewModelScope
            // Dispatchers.Default keeps the load off the main thread, and viewModelScope ties it
            // to the view model rather than the fragment.
            scope.launch(Dispatchers.Default) {
                loadFeatureList()
            }
        }

        // Set up the preview.
        fragment.binding?.glView?.let {
            fragment.lifecycleScope.launch { mvpMatrixCoroutine(it, fragment) }
        }
    }
}
