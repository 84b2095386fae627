/*
 * Posts every Boolean that observeSubscribed emits into SettingsViewModel.trialEnabled.
 */
package ai.prinolix.photoeditor.home.helpers

import kotlinx.coroutines.flow.FlowCollector

internal class ToggleEmitter(private val model: SettingsViewModel): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model.trialEnabled.postValue(value)
    }

}
