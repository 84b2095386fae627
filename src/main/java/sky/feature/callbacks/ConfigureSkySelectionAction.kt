package sky.feature.callbacks

import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.sky2.SkyStateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fills the list with the sky or tone entries the screen was opened for (its featureTag), the
 * entry applied on the sky screen marked selected.
 */
class ConfigureSkySelectionAction(private val fragment: DaltaDorFragment) : (SkyStateModel) -> Unit {
    override fun invoke(state: SkyStateModel) {
        val key = fragment.navArgs.featureTag ?: return
        val viewModel = fragment.featureViewModel
        viewModel.selectedKey = key
        val applied = (if (key == "tone") state.tone else state.sky)?.featureItem
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            with(viewModel) {
                val list = getSelectionList(key)
                featureList.postValue(Event(if (applied != null) list.markSelected(applied, isSelected = true) else list))
            }
        }
    }
}
