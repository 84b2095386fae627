package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.graphics.Bitmap
import app.imaging.getLifecycleScope
import app.viewmodel.getViewModelCoroutineScope
import kotlinx.coroutines.launch

/**
 * The bitmap itself is unused; only the first load triggers setup.
 */
internal class BackdropOnBitmapLoadedHandler(private val fragment: BackdropFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.apply {
            // Fetch effect list on first launch
            if (viewModel.features.value == null) {
                getViewModelCoroutineScope(viewModel).launch(dz.s0_2.b) {
                    viewModel.getFeatureList()
                }
                // Gesture handling is attached only when a GL view exists.
                host?.glView?.run {
                    getLifecycleScope(fragment).e(BackdropGlGesturesJob(fragment, this))
                }
            }
        }
    }

}
