/*
 * Fetches the subscription packages for the view model's session store and publishes the outcome
 * as the view model's uiState value. A successful result is wrapped in Success. Each failure code
 * is mapped to an IllegalStateException with a readable message, which is wrapped in Error.
 */
package app.purchase3

import ai.prinolix.photoeditor.ui.ImaginePremiumViewModel
import app.result.ErrorCode
import app.result.Result
import app.subscription.packages.Error
import app.subscription.packages.SubscriptionPackages
import app.subscription.packages.Success

class PurchaseStateLoader(
    private val viewModel: ImaginePremiumViewModel
) {

    suspend fun load() {
        val liveData = viewModel.uiState
        // The when is used as an expression, so it must cover every ErrorCode; a new code added to
        // the enum fails compilation here until it gets a branch.
        val state = when (val result = SubscriptionPackages.getPackages(viewModel.sessionStore)) {
            is Result.Success -> Success(result.data)
            is Result.Error -> Error(
                when (result.code) {
                    ErrorCode.SERVICE_TIMEOUT -> IllegalStateException("Service timeout")
                    ErrorCode.FEATURE_NOT_SUPPORTED -> IllegalStateException("Feature not supported")
                    ErrorCode.SERVICE_DISCONNECTED -> IllegalStateException("Service disconnected")
                    // OK is not expected inside an error; error() throws here, so load fails and
                    // uiState keeps its previous value.
                    ErrorCode.OK -> error("OK found in error")
                    ErrorCode.USER_CANCELED -> IllegalStateException("Payment flow canceled by User")
                    ErrorCode.SERVICE_UNAVAILABLE -> IllegalStateException("Service unavailable")
                    ErrorCode.BILLING_UNAVAILABLE -> IllegalStateException("Billing unavailable")
                    ErrorCode.ITEM_UNAVAILABLE -> IllegalStateException("Item unavailable")
                    ErrorCode.DEVELOPER_ERROR -> IllegalStateException("Developer error")
                    ErrorCode.ERROR -> IllegalStateException("Unknown Error")
                    ErrorCode.ITEM_ALREADY_OWNED -> IllegalStateException("Item already owned")
                    ErrorCode.ITEM_NOT_OWNED -> IllegalStateException("Item not owned")
                }
            )
        }

        liveData.value = state
    }
}
