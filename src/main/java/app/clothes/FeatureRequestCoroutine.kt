package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ClothesResult
import model.FeatureSource

class FeatureRequestCoroutine(
    private val viewModel: ClothesViewModel,
    private val request: ClothesResult
) {
    suspend operator fun invoke() {
        // Each source kind takes its own path; Empty launches a job that does nothing.
        when (val source = request.source) {
            is FeatureSource.Feature -> viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.applyFeature(request.feature, source)
            }
            is FeatureSource.Notify ->
                viewModel.updateEvent.value = Event(Unit)
            is FeatureSource.Empty ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                }
            is FeatureSource.ImageSource -> {
                // Int.MIN_VALUE makes Glide load the image at its original size
                val size =
                    if(viewModel.imageMaxSize<4000) 1200
                    else Int.MIN_VALUE
                viewModel.glide.asBitmap().load(source.url).into(BitmapTarget(size){
                    // The Glide callback hands the bitmap to the Default dispatcher, so
                    // applyBitmapSource runs off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.applyBitmapSource(it, request.feature, source)
                    }
                })
            }
        }
    }
}
