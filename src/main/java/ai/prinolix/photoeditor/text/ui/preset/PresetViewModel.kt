/*
 * Loads preset categories for the current subscription state and exposes them as read-only
 * LiveData. Collection starts in init on the IO dispatcher and runs until viewModelScope is
 * cancelled when the ViewModel is cleared. Each subscription emission triggers a fresh load that
 * replaces the list.
 */
package ai.prinolix.photoeditor.text.ui.preset

import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.preferences.PurchasePreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preset.ui.PresetCategoryRepository

/**
 * ViewModel for [PresetFragment].
 */
class PresetViewModel @Inject constructor(
    private val repository: PresetCategoryRepository,
    private val purchasePreferences: PurchasePreferences
) : ViewModel() {
    private val mutableCategories = MutableLiveData<List<PresetCategory>>()
    val categories: LiveData<List<PresetCategory>> = mutableCategories

    private val mutablePresetState = MutableLiveData<Event<Unit>>()
    val presetState: LiveData<Event<Unit>> = mutablePresetState

    init {
        Log.d("TemplateViewModel", "init: ")
        viewModelScope.launch(Dispatchers.IO) {
            // Reload the categories whenever the subscription state emits.
            purchasePreferences.observeSubscribed().collect {
                // postValue is needed because this runs off the main thread. If several posts
                // arrive before the main thread handles them, observers see only the last one.
                mutableCategories.postValue(repository.loadCategories(it))
            }
        }
    }

    companion object
}
