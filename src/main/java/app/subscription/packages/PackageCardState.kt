package app.subscription.packages

import app.result.SkuDetailsInfo

/**
 * One card of a Loaded state; priceInterval and discount may be null.
 */
data class PackageCardState(
    val title: Int,
    val price: String,
    val priceInterval: ResourceText?,
    val isSelected: Boolean,
    val discount: ResourceText?,
    val skuDetails: SkuDetailsInfo
)
