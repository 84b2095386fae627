package state

import app.result.SkuDetailsInfo
import app.subscription.packages.ResourceText

/**
 * Progress of loading the premium offer shown at the end of onboarding.
 */
sealed class ResultState {
    object Loading : ResultState()

    /** The offered subscription and, when it has a free trial, the text that explains it. */
    data class Success(val skuDetails: SkuDetailsInfo, val explanation: ResourceText?) : ResultState()

    object Error : ResultState()
}
