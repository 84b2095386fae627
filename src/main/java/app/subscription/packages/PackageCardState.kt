/*
 * Describes one purchase option card: its title resource, price text, optional interval and
 * discount texts, whether it is selected, and the store product details behind it.
 */
package app.subscription.packages

import app.result.SkuDetailsInfo

data class PackageCardState(
    @JvmField val title: Int,
    @JvmField val price: String,
    @JvmField val priceInterval: ResourceText?,
    @JvmField val isSelected: Boolean,
    @JvmField val discount: ResourceText?,
    @JvmField val skuDetails: SkuDetailsInfo
) {
    companion object {
        /** The card with only its selection changed. */
        @JvmStatic
        fun copy(state: PackageCardState, isSelected: Boolean) = state.copy(isSelected = isSelected)
    }
}
