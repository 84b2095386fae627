/*
 * Runs a billing purchase and turns its outcome into user feedback, analytics and saved state.
 * purchaseSku launches the billing flow through the repository and hands the result straight to
 * validateAndAcknowledge, which can also be called on its own with a result from elsewhere. A
 * failure logs a Rejected event and may show a toast. A successful result goes on only when its
 * state is PURCHASED: it fetches the filter, sets a preference flag, logs revenue and an Accepted
 * event, then passes the arguments to the saver.
 */
package app.purchase3

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvent
import app.framework.utils.showToast
import app.preferences.PurchasePreferences
import app.purchase.PurchaseSaver
import app.repository.FilterRepository
import app.result.ErrorCode
import app.result.PurchaseInfo
import app.result.Result
import app.result.SkuDetailsInfo
import analytics.AnalyticsTracker
import app.support.SingularAnalytics
import java.time.Period

class PurchaseHandler(
    private val activity: FragmentActivity,
    private val billingRepository: FilterRepository,
    private val prefs: PurchasePreferences,
    private val eventLogger: AnalyticsTracker,
    private val analytics: SingularAnalytics,
    private val purchaseSaver: PurchaseSaver,
) {

    /**
     * Suspends until the billing flow returns a result; origin becomes the sku argument of
     * validateAndAcknowledge and ends up as the event origin.
     */
    suspend fun purchaseSku(
        skuDetails: SkuDetailsInfo,
        origin: String,
        arguments: PurchaseSaveArguments?,
    ) {
        val result = billingRepository.launchPurchaseFlow(activity, skuDetails)
        validateAndAcknowledge(result, skuDetails, origin, arguments)
    }

    suspend fun validateAndAcknowledge(
        result: Result<PurchaseInfo>,
        skuDetails: SkuDetailsInfo,
        sku: String,
        arguments: PurchaseSaveArguments?,
    ) {
        when (result) {
            is Result.Error -> {
                val event = AnalyticsEvent.InAppPurchase(
                    status = "Rejected",
                    productId = skuDetails.productId,
                    origin = sku,
                    extra = null
                )
                eventLogger.logEvent(event)

                // A user cancel is logged as Rejected like any other error but shows no toast.
                when (result.code) {
                    ErrorCode.USER_CANCELED -> Unit
                    else -> {
                        activity.showToast(
                            "Failed to proceed with purchase"
                        )
                    }
                }
            }
            is Result.Success -> {
                // UNSPECIFIED, PENDING and any other state return here, so nothing below runs for
                // them, including the Accepted event and savePurchase.
                when (result.data.state) {
                    PurchaseInfo.State.UNSPECIFIED -> {
                        activity.showToast(
                            "Invalid purchase state"
                        )
                        return
                    }
                    // Enable the product
                    PurchaseInfo.State.PURCHASED -> {
                        activity.showToast(
                            "Your purchase was successful, restart app for changes to apply"
                        )
                        billingRepository.fetchFilter(result.data)

                        // Enable the product for the user.
                        prefs.prefs.edit()
                            .putBoolean("sub_key", true)
                            .apply()
                    }
                    PurchaseInfo.State.PENDING -> {
                        activity.showToast(
                            "Your purchase is pending"
                        )
                        return
                    }
                    else -> return
                }

                // Gives the trial length in days as text: "P7D" or "P1W" gives "7", while "P1M"
                // gives "0" because only the days field is read; an unparseable value also yields
                // "0".
                val ftd = try {
                    Period.parse(skuDetails.freeTrialPeriod).days.toString()
                } catch (e: Exception) {
                    "0"
                }

                // Logs the purchase when the order id has the expected format.
                val orderId = result.data.purchase.orderId
                    ?: error("Pending transactions do not have an order id")
                // Revenue is logged only when the order id is GPA. followed by four dash-separated
                // groups of uppercase hex digits, 4, 4, 4 and 5 long; any other id skips this
                // block silently.
                orderId.takeIf {
                    Regex("^GPA\\.[A-F0-9]{4}-[A-F0-9]{4}-[A-F0-9]{4}-[A-F0-9]{5}$").matches(it)
                }?.let {
                    val currency = skuDetails.skuDetails.priceCurrencyCode
                    // Converts micros to currency units, e.g. 4_990_000 becomes 4.99.
                    val price = skuDetails.priceAmountMicros / 1_000_000.0
                    val sku0 = skuDetails.skuDetails.title
                    analytics.log(sku0, currency, price)
                }

                val event = AnalyticsEvent.InAppPurchase(
                    status = "Accepted",
                    productId = skuDetails.productId,
                    origin = sku,
                    extra = ftd
                )
                eventLogger.logEvent(event)

                // Runs last, so if either logging call above throws, the purchase is not saved.
                purchaseSaver.savePurchase(arguments)
            }
            else -> Unit
        }
    }
}
