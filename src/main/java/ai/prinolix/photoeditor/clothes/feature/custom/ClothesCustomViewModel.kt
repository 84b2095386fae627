package ai.prinolix.photoeditor.clothes.feature.custom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import result.ClothesResult
import app.preferences.PurchasePreferences

class ClothesCustomViewModel(purchasePreferences: PurchasePreferences): ViewModel()
{
    private val _state = MutableLiveData<ClothesResult>()
    val state = _state
    val events = MutableLiveData<Any>()
    /**
     * Seeded once from the subscription flag at construction.
     */
    val adLoaded = MutableLiveData<Boolean>().apply {
        value = purchasePreferences.isSubscribed()
    }

    companion object
}
