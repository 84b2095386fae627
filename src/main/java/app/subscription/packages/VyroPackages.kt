/*
 * Fetches store details for a fixed set of lifetime and subscription product ids through
 * getAllSku. It then picks each known id out of the returned list and converts it to package info.
 * The results are collected in one holder, and any product the store did not return leaves its
 * slot null. A failure is passed on as an error with the same code and message.
 */
package app.subscription.packages

import app.billing.getAllSku
import app.metrics.TextBindingAdapters
import app.products.Product
import app.repository.FilterRepository
import app.result.Result
import app.result.SkuDetailsInfo

data class VyroPackages (
    val weekly: Product?,
    val yearlyWithTrial: Product?,
    val yearly: Product?,
    val monthly: Product?,
    val lifetime: Product?,
    val avatar50Pack: Product?
) {
    /**
     * Prints each slot by name, with yearlyWithTrial shown as yearly_with_trial.
     */
    override fun toString(): String {
        return "VyroPackages(" +
            "weekly=$weekly, " +
            "yearly_with_trial=$yearlyWithTrial, " +
            "yearly=$yearly, " +
            "monthly=$monthly, " +
            "lifetime=$lifetime, " +
            "avatar50Pack=$avatar50Pack)"
    }

    companion object {
        suspend fun getVyroPackages(
            repository: FilterRepository,
        ): Result<VyroPackages> {
            // One-time products and subscriptions are requested as separate lists, and these id
            // strings must match the ids that from searches for.
            val skuLifetime = listOf("product_lifetime", "50_avatars")
            val skuSubscription = listOf(
                "weekly_subscription",
                "monthly_subscription",
                "yearly_subscription_notrial",
                "yearly_subscription_2"
            )

            // Only success data is converted; the error is rebuilt with the same code and message
            // so that it fits Result<VyroPackages>.
            return when (val result = getAllSku(repository, skuLifetime, skuSubscription)) {
                is Result.Success -> {
                    Result.Success(from(result.data))
                }
                is Result.Error -> {
                    Result.Error(result.code, result.message)
                }
            }
        }

        /**
         * Each slot takes the first entry whose product id matches, so later duplicates are
         * ignored.
         */
        private fun from(list: List<SkuDetailsInfo>): VyroPackages {
            val weekly: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId =="weekly_subscription" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            val yearly: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId == "yearly_subscription_notrial" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            val yearlyWithTrial: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId == "yearly_subscription_2" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            val monthly: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId == "monthly_subscription" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            val lifetime: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId == "product_lifetime" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            val avatar50Pack: PackageInfo? = list
                .firstOrNull { packageInfo -> packageInfo.productId == "50_avatars" }
                ?.let { TextBindingAdapters.toPackageInfo(it) }

            // The arguments must follow the constructor's order; the slots share the type
            // Product?, so swapping the two yearly values would compile and label them wrongly.
            return VyroPackages(weekly, yearlyWithTrial, yearly, monthly, lifetime, avatar50Pack)
        }
    }
}
