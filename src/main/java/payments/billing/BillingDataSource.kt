package payments.billing

import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * Gives the payment client a fresh Play Billing client builder for each connection.
 */
class BillingDataSource(private val context: Context) : () -> BillingClient.Builder {
    override fun invoke(): BillingClient.Builder =
        BillingClient.newBuilder(context).enablePendingPurchases()
}
