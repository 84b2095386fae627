package app.result

import com.android.billingclient.api.SkuDetails

/**
 * Wraps SkuDetails; every property except iconUrl is read from skuDetails on each access, while
 * iconUrl is copied once at construction. priceAmountMicros counts millionths of the currency
 * unit, so 1990000 means 1.99.
 */
class SkuDetailsInfo(
    /**
     * The wrapped SKU details.
     */
    val skuDetails: SkuDetails
) {
    /**
     * The product id associated with this product for sale.
     */
    val productId: String get() = skuDetails.sku

    /**
     * The price in micro units.
     */
    val priceAmountMicros: Long get() = skuDetails.priceAmountMicros

    /**
     * The icon URL of this SKU.
     */
    val iconUrl: String = skuDetails.iconUrl

    /**
     * The length of the free trial period associated with the current skuDetails.
     */
    val freeTrialPeriod: String get() = skuDetails.freeTrialPeriod

    /**
     * Overriding the equals method.
     */
    override fun equals(other: Any?): Boolean {
        return skuDetails == other
    }

    /**
     * Overriding the hashCode method.
     * @see SkuDetailsInfo.equals
     */
    override fun hashCode(): Int {
        return skuDetails.hashCode()
    }

    override fun toString(): String {
        return skuDetails.toString()
    }
}
