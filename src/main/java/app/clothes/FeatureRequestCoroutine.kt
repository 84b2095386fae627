/*
 * Routes a clothes feature request by the kind of its source. A downloaded feature is applied on
 * the main thread, and a selected one emits an update event. An image source is decoded from its
 * file path and applied as a bitmap in the background.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.BitmapFactory
import result.ClothesResult
import result.ItemStatus as FeatureSource

class FeatureRequestCoroutine(
    private val viewModel: ClothesViewModel,
    private val request: ClothesResult
) {
    suspend operator fun invoke() {
        // The launched branches return without waiting, so invoke can finish before the feature
        // has been applied.
        when (val source = request.source) {
            is FeatureSource.Downloaded -> viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.applyFeature(request.feature, source)
            }
            is FeatureSource.Selected ->
                viewModel.updateEvent.value = Event(Unit)
            is FeatureSource.Locked ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                }
            is FeatureSource.ImageSource -> {
                // The custom image source hands over a file on the device.
                BitmapFactory.decodeFile(source.url)?.let {
                    // If decodeFile returns null, for example because the file is missing or
                    // unreadable, nothing is launched and the request is dropped.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.applyBitmapSource(it, request.feature, source)
                    }
                }
            }
        }
    }
}
