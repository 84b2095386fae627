/*
 * When a bitmap arrives and no feature list has been loaded yet, starts the feature fetch on the
 * IO dispatcher. It also starts the GL gesture job for the fragment.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BackdropOnBitmapLoadedHandler(private val fragment: BackdropFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.apply {
            // Fetch effect list on first launch
            if (viewModel.features.value == null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.getFeatureList()
                }
                binding?.glView?.run {
                    // Launched in the fragment's lifecycleScope, so the gesture job is cancelled
                    // with the fragment, not with the view model.
                    fragment.lifecycleScope.launch { BackdropGlGesturesJob(fragment, this@run).run() }
                }
            }
        }
    }

}
