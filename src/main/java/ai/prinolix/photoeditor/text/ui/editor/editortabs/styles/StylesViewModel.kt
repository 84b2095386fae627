/*
 * Supplies the text-style tab with its preset list and passes style choices on as LiveData events.
 * On creation it collects the subscription flag from the purchase preferences on the IO
 * dispatcher. Each emitted value reposts the premium flag and a rebuilt list, so the list follows
 * subscription changes for as long as the view model's scope lives. Each list starts with a fixed
 * entry for the default font, followed by the presets the loader returns for that flag.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.styles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import ai.prinolix.photoeditor.text.ui.model.Font
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.assets.TextStyleLoader
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences

class StylesViewModel(
    private val styleRepository: TextStyleLoader,
    private val purchasePreferences: PurchasePreferences,
    basePath: String,
) : ViewModel(), StylesListAdapter.OnStyleClickListener {

    private val _presetStyles = MutableLiveData<List<PresetStyle>>()
    val presetStylesLive: MutableLiveData<List<PresetStyle>> = _presetStyles

    private val _styleSelection = MutableLiveData<Event<PresetStyle>>()
    val styleSelectionLive: MutableLiveData<Event<PresetStyle>> = _styleSelection

    private val _textStyleSelection = MutableLiveData<Event<TextStyle>>()
    val textStyleSelectionLive: MutableLiveData<Event<TextStyle>> = _textStyleSelection

    private val _premiumState = MutableLiveData<Boolean>()
    val premiumStateLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The entry shown first in every preset list; its font file lies under basePath in the same
     * Fonts folder as the bundled fonts.
     */
    private val defaultFont = Font(
        categoryId = "ss",
        fontId = 6,
        category = "Sans Serif",
        font = "$basePath/text/Fonts/Sans Serif/KeepCalm.ttf",
        sampleText = "Keep Calm",
    )

    init {
        /*Here collect if the user is subscribed or not. */
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps collecting until viewModelScope is cancelled; postValue is used because this
            // runs off the main thread.
            purchasePreferences.observeSubscribed().collect {
                _premiumState.postValue(it)
                _presetStyles.postValue(buildPresetList(isPremiumUser = it))
            }
        }
    }

    /**
     * Builds a new list on each call: the entry with id -1 and the default font comes first, then
     * the loader's presets for the given premium flag.
     */
    private suspend fun buildPresetList(isPremiumUser: Boolean): List<PresetStyle> {
        return mutableListOf(
            PresetStyle(
                id = -1,
                font = defaultFont
            )
        ).apply {
            addAll(styleRepository.load(isPremiumUser))
        }
    }

    override fun onStyleClick(styleItem: PresetStyle) {
        // Wraps the clicked style in an Event before posting it to the selection LiveData.
        viewModelScope.launch { _styleSelection.postValue(Event(styleItem)) }
    }

    /** The state under the names the style tab's handlers use. */
    val styleSelection: MutableLiveData<Event<PresetStyle>> get() = _styleSelection
    val textStyleSelection: MutableLiveData<Event<TextStyle>> get() = _textStyleSelection
    val mutablePresetList: MutableLiveData<List<PresetStyle>> get() = _presetStyles
    val premiumState: MutableLiveData<Boolean> get() = _premiumState

    /**
     * Passes a null premium flag on as not premium, so only true counts as subscribed.
     */
    companion object {
        /** The style list: the default-font entry, then the bundled presets. */
        suspend fun fetchPresetStyles(model: StylesViewModel, isPremiumUser: Boolean?) =
            model.buildPresetList(isPremiumUser == true)
    }

}
