package ai.prinolix.photoeditor.text.ui.editor.editortabs.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.utils.Event
import app.text.ui.SettingsUIState

class SettingsViewModel : ViewModel() {
    //size vm
    private val _settingsState = MutableLiveData<SettingsUIState>()
    /**
     * Current settings state; the three event streams below carry individual size, opacity and
     * font edits.
     */
    val settingsStateLive: MutableLiveData<SettingsUIState> = _settingsState

    private val _sizeEvent = MutableLiveData<Event<Int>>()
    val sizeEventLive: MutableLiveData<Event<Int>> = _sizeEvent

    //opacity vm
    private val _opacityEvent = MutableLiveData<Event<Int>>()
    val opacityEventLive: MutableLiveData<Event<Int>> = _opacityEvent

    //fontStyle vm
    private val _fontEvent = MutableLiveData<Event<String>>()
    val fontEventLive: MutableLiveData<Event<String>> = _fontEvent

    /** The names the settings tab and its binding use: the state, and line and letter spacing edits. */
    val settingsState: MutableLiveData<SettingsUIState> get() = _settingsState
    val lineSpacingEvent: MutableLiveData<Event<Int>> get() = _sizeEvent
    val letterSpacingEvent: MutableLiveData<Event<Int>> get() = _opacityEvent

    companion object
}
