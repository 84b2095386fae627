package ai.prinolix.photoeditor.text.ui.editor.editortabs.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.utils.Event
import app.text.ui.TextSettingsState

class SettingsViewModel : ViewModel() {
    //size vm
    private val _settingsState = MutableLiveData<TextSettingsState>()
    /**
     * Current settings state; the three event streams below carry individual size, opacity and
     * font edits.
     */
    val settingsStateLive: MutableLiveData<TextSettingsState> = _settingsState

    private val _sizeEvent = MutableLiveData<Event<Int>>()
    val sizeEventLive: MutableLiveData<Event<Int>> = _sizeEvent

    //opacity vm
    private val _opacityEvent = MutableLiveData<Event<Int>>()
    val opacityEventLive: MutableLiveData<Event<Int>> = _opacityEvent

    //fontStyle vm
    private val _fontEvent = MutableLiveData<Event<String>>()
    val fontEventLive: MutableLiveData<Event<String>> = _fontEvent

    companion object
}
