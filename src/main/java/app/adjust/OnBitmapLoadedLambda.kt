package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.graphics.Bitmap
import app.imaging.getLifecycleScope
import helpers.SharedHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class OnBitmapLoadedLambda(private val fragment: AdjustFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Setup runs only while no loaded data exists, so later bitmaps are ignored.
        if (fragment.viewModel.mutableLoadedData.value == null) {
            fragment.viewModel.let { viewModel ->
                SharedHelpers.getViewModelScope(viewModel).launch(Dispatchers.Default) { FeatureListLoader(viewModel) }
                // Gestures are set up only if the binding and GLView exist, once the fragment is
                // created.
                fragment.binding?.glView?.let { glView ->
                    fragment.getLifecycleScope().launchWhenCreated { GestureSetupCoroutine(fragment, glView) }
                }
            }
        }
    }
}
