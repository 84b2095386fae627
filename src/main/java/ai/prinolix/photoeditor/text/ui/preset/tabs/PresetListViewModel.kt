package ai.prinolix.photoeditor.text.ui.preset.tabs

import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.utils.Event

class PresetListViewModel : ViewModel() {

    /**
     * Emits the selected [TextModel] as a one-time event.
     */
    val mutableTextModel: MutableLiveData<Event<TextModel>> = MutableLiveData()
    /**
     * This is the same instance as mutableTextModel, not a read-only view, so observers can also
     * post to it.
     */
    val textModel: MutableLiveData<Event<TextModel>> = mutableTextModel

    /**
     * Emits one-time action events.
     */
    val mutableActions: MutableLiveData<Event<Unit>> = MutableLiveData()
    val actions: MutableLiveData<Event<Unit>> = mutableActions

    /**
     * Currently selected preset category.
     */
    var category: PresetCategory? = null

    /** The category the list shows; set from the fragment's argument before it is read. */
    var presetCategory: PresetCategory
        get() = category!!
        set(value) {
            category = value
        }
}
