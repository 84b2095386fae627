package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StickerViewModelInitCoroutine(private val model: StickerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The feature list loads on its own coroutine, since collecting the subscription below
        // never completes.
        model.viewModelScope.launch(Dispatchers.IO) {
            FeatureListCoroutine(model).invoke()
        }
        model.purchasePreferences
            .observeSubscribed()
            .collect { isSubscribed -> model.premiumStatus.value = isSubscribed }
    }
}
