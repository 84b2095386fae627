package app.result

import com.android.billingclient.api.BillingClient

/**
 * The kind of Play product; toString() gives the billing type string the queries take.
 */
enum class ProductType(private val value: String) {
    INAPP(BillingClient.ProductType.INAPP),
    SUBS(BillingClient.ProductType.SUBS);

    override fun toString() = value
}
