/*
 * Starts the adjust screen's setup when a bitmap arrives, but only while the view model has no
 * options yet: the feature list loads on a background dispatcher, and gesture setup runs once the
 * fragment is at least created, if its GL view exists.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBitmapLoadedLambda(private val fragment: AdjustFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (fragment.viewModel.mutableOptions.value == null) {
            fragment.viewModel.let { viewModel ->
                viewModel.viewModelScope.launch(Dispatchers.Default) { FeatureListLoader(viewModel) }
                fragment.binding?.glView?.let { glView ->
                    fragment.lifecycleScope.launchWhenCreated { GestureSetupCoroutine(fragment, glView) }
                }
            }
        }
    }
}
