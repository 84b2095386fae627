/*
 * Loads the effect feature list and starts GL gesture handling once a bitmap is ready, but only
 * when the view model holds no feature items yet. The bitmap argument itself is not read.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.imaging.getLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BitmapReadyHandler(private val fragment: FenroVelFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap): Unit = with(fragment) {
        when {
            // A non-null, non-empty list means features were already loaded, so the whole handler
            // is skipped. Null or empty falls through to loading.
            viewModel.featureItems.value != null && viewModel.featureItems.value?.isEmpty() == false -> return@with
            else -> {
                with(viewModel) {
                    viewModelScope.launch(Dispatchers.IO) {
                        viewModel_loadFeatures()
                    }
                }
                // Gesture handling starts only while the view binding exists and has a glView.
                binding?.glView?.let {
                    getLifecycleScope().GlGesturesCoroutine(it, fragment)
                }
            }
        }
    }

    private suspend fun FenroVelViewModel.viewModel_loadFeatures() {
        if (featureRepository.effectsStateView.value.isEmpty()) {
            // For every premium status the flow emits, the mapper's premium flag is updated before
            // the list is requested again.
            purchasePreferences.flow().collect { status ->
                featureRepository.mapperFactory.isUserPremium = status
                featureRepository.getFeatureList(null)
            }
        }
    }
}
