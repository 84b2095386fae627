package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StickerViewModelInitCoroutine(private val model: StickerViewModel) {
    suspend fun invoke() {
        // collect suspends until this flow completes, so the feature list load starts only
        // afterwards.
        model.loadingSource
            .flow()
            .collect { isVisible -> model.loadingState.setLoading(isVisible) }
        model.viewModelScope.launch(Dispatchers.IO) {
            FeatureListCoroutine(model).invoke()
        }
    }
}
