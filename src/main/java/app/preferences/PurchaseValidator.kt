package app.preferences

import android.content.Context
import app.billing.getAllActivePurchases
import app.result.ProductType
import app.result.PurchaseInfo
import app.result.Result
import app.subscription.packages.SubscriptionKey
import payments.BillingPaymentClient

/**
 * Checks the user's purchases with the billing client: only purchases that billing reports as
 * purchased count.
 */
class PurchaseValidator(private val context: Context, private val paymentClient: BillingPaymentClient) {

    /** The purchased items (subscriptions first), acknowledged; null when billing answers an error. */
    suspend fun getActivePurchases(): List<PurchaseInfo>? {
        val result = getAllActivePurchases(paymentClient)
        if (result !is Result.Success) return null
        val purchased = result.data.filter { it.state == PurchaseInfo.State.PURCHASED }
        acknowledgeActivePurchases(purchased)
        return purchased
    }

    /** Acknowledges each purchase not acknowledged yet, as Play requires within three days. */
    suspend fun acknowledgeActivePurchases(purchases: List<PurchaseInfo>) {
        purchases.filter { !it.purchase.isAcknowledged }.forEach { paymentClient.fetchFilter(it) }
    }

    /** The package the user holds, or null when none (or billing answers an error). */
    suspend fun getCurrentPackage(): SubscriptionKey? =
        getActivePurchases().orEmpty().flatMap { it.purchase.products }
            .firstNotNullOfOrNull { id -> SubscriptionKey.entries.firstOrNull { it.key == id } }

    /** Free-trial days of the yearly subscription; 0 when it has none or billing answers an error. */
    suspend fun getAnnualTrialPeriod(): Int {
        val result = paymentClient.fetchFilterList(listOf(SubscriptionKey.YEARLY_KEY.key), ProductType.SUBS)
        val details = (result as? Result.Success)?.data?.firstOrNull() ?: return 0
        return SubscriptionKey.trialDays(details)?.toInt() ?: 0
    }
}
