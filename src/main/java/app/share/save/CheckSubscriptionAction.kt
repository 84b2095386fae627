/*
 * Copies the subscribed flag from purchase preferences into the view model's feedback visibility
 * LiveData, posting each emitted value through SubscriptionCollector.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckSubscriptionAction(
    private val model: ShareViewModel
) {

    suspend fun run() {

        // collect suspends while the flow keeps emitting, so run returns only when the flow
        // completes or the calling coroutine is cancelled.
        model.purchasePreferences.observeSubscribed().collect(SubscriptionCollector(model))
    }

    class SubscriptionCollector(
        private val model : ShareViewModel
    ) : FlowCollector<Boolean>{
            override suspend fun emit(value: Boolean) {
                model.feedbackVisibilityData.postValue(value)
            }

    }
}
