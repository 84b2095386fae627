/*
 * Fetches billing details for one one-time product and two subscription products, then reports the
 * yearly subscription to the onboarding view model through posted events. A Loading event is
 * posted first, then exactly one of Success or Error. Success carries the yearly product and, when
 * it has a trial, explanation text built from the trial length and its formatted price.
 */
package app.onboarding.coroutines

import app.billing.getAllSku
import app.framework.utils.Event
import app.result.Result
import state.ResultState
import app.subscription.packages.ResourceText
import app.subscription.packages.SubscriptionKey
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel

class LoadSkusCoroutine(private val viewModel: OnBoardingViewModel) {

    suspend fun load() {
        val skus = listOf("product_lifetime")
        val subsBillingSkus =
            listOf("weekly_subscription", "yearly_subscription_new")
        viewModel.mutableEvents.postValue(Event(ResultState.Loading))
        val result = getAllSku(viewModel.apiClient, skus, subsBillingSkus)
        when (result) {
            is Result.Success -> {
                // associateBy keeps the last product for each key, so if two product ids map to
                // the same key, the later one wins.
                val map = result.data.associateBy { skuDetails ->
                    SubscriptionKey.fromKey(skuDetails.productId)
                }
                val yearly = map[SubscriptionKey.YEARLY_KEY]
                // A successful fetch that lacks the yearly product is still reported as Error.
                if (yearly != null) {
                    val trialDays = SubscriptionKey.trialDays(yearly)
                    val localizedPrice = SubscriptionKey.formatPrice(yearly)
                    // With no trial, Success is posted with a null explanation rather than text
                    // without trial days.
                    val explanation =
                        if (trialDays != null) {
                            ResourceText(
                                R.string.explanation_text,
                                listOf(trialDays, localizedPrice)
                            )
                        } else null
                    viewModel.mutableEvents.postValue(
                        Event(ResultState.Success(yearly, explanation))
                    )
                } else viewModel.mutableEvents.postValue(Event(ResultState.Error))
            }

            is Result.Error -> {
                viewModel.mutableEvents.postValue(Event(ResultState.Error))
            }

        }
    }

}
