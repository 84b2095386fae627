/*
 * Posts each non-null SubscriptionKey into the view model's trialState, so a null keeps the last
 * key.
 */
package ai.prinolix.photoeditor.home.helpers

import app.subscription.packages.SubscriptionKey
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsEmitter(private val model: SettingsViewModel): FlowCollector<SubscriptionKey?> {

    override suspend fun emit(value: SubscriptionKey?) {
        value?.let {
            model.trialState.postValue(it)
        }
    }
}
