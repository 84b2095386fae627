package ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shadow.ShadowUIState

class ShadowViewModel : ViewModel() {

    private val _shadowState = MutableLiveData<ShadowUIState>()
    /**
     * Exposed as mutable, so holders of this view model can set it.
     */
    val shadowStateLive: MutableLiveData<ShadowUIState> = _shadowState

    companion object

}
