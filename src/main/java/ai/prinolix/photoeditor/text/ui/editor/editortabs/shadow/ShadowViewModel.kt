package ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.prinolix.photoeditor.text.ui.model.Shadow
import app.shadow.ShadowUIState

class ShadowViewModel : ViewModel() {

    private val _shadowState = MutableLiveData<ShadowUIState>()
    /**
     * Exposed as mutable, so holders of this view model can set it.
     */
    val shadowStateLive: MutableLiveData<ShadowUIState> = _shadowState

    /** The state under the names the shadow tab and its binding use. */
    val shadowState: MutableLiveData<ShadowUIState> get() = _shadowState
    val mutableShadowState: MutableLiveData<ShadowUIState> get() = _shadowState

    /** Shows a text's stored shadow in the controls. */
    fun setShadowState(shadow: Shadow) {
        _shadowState.value = ShadowUIState(shadow.isApplied, shadow.x, shadow.y, shadow.blurIntensity)
    }

    companion object

}
