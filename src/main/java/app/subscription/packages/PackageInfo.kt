/*
 * Holds the type, currency, price, period and offer token of one store product; toString prints
 * them as "desc: currency price / period".
 */
package app.subscription.packages

import app.products.Product
import com.applovin.impl.b00_2
import app.result.SkuDetailsInfo

data class PackageInfo(
    val type: Int,
    val currency: String,
    val price: Double,
    val subscriptionPeriod: String,
    val skuDetails: SkuDetailsInfo,
    val offerToken: String
) : Product() {
    override fun toString(): String {
        val desc = b00_2.m(type)
        return "$desc: $currency $price / $subscriptionPeriod"
    }
}
