/*
 * Holds the result of picking a custom clothes print. Gallery picks go through
 * setGalleryImageCoroutine in the view model scope. Other sources become a ClothesResult that is
 * posted to state directly. events brackets the gallery work with true and then false, and
 * adLoaded starts from the subscription flag.
 */
package ai.prinolix.photoeditor.clothes.feature.custom

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clothes.custom.CustomPrintMetadata
import app.clothes.custom.setGalleryImageCoroutine
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import kotlinx.coroutines.launch
import result.ItemStatus
import result.ClothesResult
import app.preferences.PurchasePreferences

class ClothesCustomViewModel(purchasePreferences: PurchasePreferences): ViewModel()
{
    private val _state = MutableLiveData<ClothesResult>()
    val state = _state
    val events = MutableLiveData<Event<Boolean>>()
    val adLoaded = MutableLiveData<Boolean>().apply {
        value = purchasePreferences.isSubscribed()
    }

    /**
     * An image picked in the custom image source: a gallery pick is loaded, downsized and cached
     * first; an image from a search source is used as it is.
     */
    fun onCustomImageResult(context: Context, bundle: Bundle) {
        // A bundle without an image or a source type ends the call silently. A source name that is
        // not in CustomSourceType makes valueOf throw.
        val image = bundle.getString("customImage") ?: return
        val premium = bundle.getBoolean("premiumImage", false)
        val sourceType = CustomSourceType.valueOf(bundle.getString("customSourceType") ?: return)
        if (sourceType == CustomSourceType.Gallery) {
            events.value = Event(true)
            viewModelScope.launch {
                try {
                    setGalleryImageCoroutine(context, Uri.parse(image), this@ClothesCustomViewModel, sourceType)
                } finally {
                    events.value = Event(false)
                }
            }
        } else {
            // The effect is keyed by the source type's name, and the premium flag is carried in
            // both the metadata and the item status.
            state.value = ClothesResult(
                FeatureItem(EffectItemType.None, FeatureEffect("clothesCustomTexture", sourceType.name, "None", CustomPrintMetadata(premium))),
                ItemStatus.ImageSource(image, premium)
            )
        }
    }

    companion object
}
