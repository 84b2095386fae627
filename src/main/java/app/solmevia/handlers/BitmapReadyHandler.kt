/*
 * Reacts to each bitmap the fragment receives by loading the feature list on the IO dispatcher and
 * configuring gestures on the GL view, but only while no feature items are present.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BitmapReadyHandler(
    private val fragment: SkyFragment
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        val viewModel = fragment.viewModel
        // Only on the first bitmap: load the features and set up the GL view
        if (viewModel.featureItemsLive.value == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FeatureListCoroutine(viewModel).run()
            }
            fragment.bindings?.glView?.let { glView ->
                fragment.lifecycleScope.launchWhenCreated {
                    GlGestureConfigurer(fragment, glView)
                }
            }
        }
    }
}
