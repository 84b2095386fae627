/*
 * Loads the three purchase products from billing and turns them into paywall card state, moving
 * mutableState from Loading to Loaded or Idle. It runs in viewModelScope, so it is cancelled with
 * the view model. Weekly, yearly and lifetime cards are built from one product map, and the yearly
 * discount needs the weekly card built first.
 */
package app.purchase4

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import androidx.lifecycle.viewModelScope
import app.billing.getAllSku
import app.result.Result
import app.subscription.packages.PackageCardState
import app.subscription.packages.PackageLoadState
import app.subscription.packages.ResourceText
import app.subscription.packages.SubscriptionKey
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.launch

internal fun PurchaseViewModel.loadSkusCoroutine() = viewModelScope.launch {
    mutableState.value = PackageLoadState.Loading
    // One-time products and subscriptions go to getAllSku as two separate id lists.
    val inAppSkus = listOf("product_lifetime")
    val subSkus = listOf("weekly_subscription", "yearly_subscription_new")
    val result = getAllSku(billing, inAppSkus, subSkus)
    when (result) {
        is Result.Success -> {
            // Keys each returned product by the SubscriptionKey its id maps to; if two products
            // map to the same key, the later one wins.
            val skuDetailsMap = result.data.associateBy { SubscriptionKey.fromKey(it.productId) }
            val weeklySubscription =
                skuDetailsMap[SubscriptionKey.WEEKLY_KEY]?.let { skuDetails ->
                    PackageCardState(
                        title = R.string.weekly,
                        price = SubscriptionKey.formatPrice(skuDetails),
                        priceInterval = ResourceText(R.string.week_interval, emptyList()),
                        isSelected = false,
                        discount = null,
                        skuDetails = skuDetails
                    )
                }
            // Must stay after weeklySubscription, because the yearly discount is computed against
            // the weekly product's details.
            val yearlySubscription =
                skuDetailsMap[SubscriptionKey.YEARLY_KEY]?.let { skuDetails ->
                    val baseSkuDetails = weeklySubscription?.skuDetails
                    // Discount of the yearly plan measured against the weekly price
                    val discount =
                        if (baseSkuDetails != null) SubscriptionKey.getDiscountPercentage(skuDetails, baseSkuDetails)
                        else ""
                    // A null discount gives the card no discount label at all.
                    val discountText = discount?.let { ResourceText(R.string.discount_text, listOf(it)) }
                    // The yearly card is the only one created as selected, so it is the plan
                    // preselected when the screen loads.
                    PackageCardState(
                        title = R.string.yearly,
                        price = SubscriptionKey.formatPrice(skuDetails),
                        priceInterval = ResourceText(R.string.year_interval, emptyList()),
                        isSelected = true,
                        discount = discountText,
                        skuDetails = skuDetails
                    )
                }
            val lifetimeSubscription =
                skuDetailsMap[SubscriptionKey.LIFETIME_KEY]?.let { skuDetails ->
                    PackageCardState(
                        title = R.string.lifetime,
                        price = SubscriptionKey.formatPrice(skuDetails),
                        priceInterval = null,
                        isSelected = false,
                        discount = null,
                        skuDetails = skuDetails
                    )
                }
            // All three products are required: if any is missing from the billing result, the
            // screen falls back to Idle, just as on a billing error.
            if (weeklySubscription == null || yearlySubscription == null || lifetimeSubscription == null) {
                mutableState.value = PackageLoadState.Idle
                return@launch
            }
            // This is true because the yearly card is created selected, so the cancel-anytime note
            // is shown and the button text follows the selected state.
            val isSelected = yearlySubscription.isSelected
            val cancelAnytimeModel: ResourceText? = if (isSelected) PurchaseViewModel.cancelAnytimeModel() else null
            val priceNoteModel = PurchaseViewModel.selectionModel(isSelected)
            mutableState.value = PackageLoadState.Loaded(
                yearlyCard = yearlySubscription,
                weeklyCard = weeklySubscription,
                lifetimeCard = lifetimeSubscription,
                actionBtnText = priceNoteModel,
                explanationText = cancelAnytimeModel,
            )
        }

        is Result.Error -> mutableState.value = PackageLoadState.Idle
    }
}
