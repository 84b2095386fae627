/*
 * Lets withPurchaseListenerSuspend await the first purchase update: an OK update with a list
 * completes the deferred with the purchases, and anything else completes it exceptionally.
 */
package app.billing

import app.error.PaymentException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CompletableDeferred

/**
 * The purchase listener of a billing client: completes the wrapped CompletableDeferred.
 */
class CallbackHolder(private val target: Any) :
    PurchasesUpdatedListener {
	
	override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
		// The target is typed Any, so this cast is unchecked and only holds when the holder wraps
		// a CompletableDeferred.
		val deferred = target as CompletableDeferred<Any?>
		val purchase: Result<List<Purchase>> =
			if (result.isSuccess && list != null) Result.success(list) else Result.failure(PaymentException(result))
		purchase.exceptionOrNull()?.let {
			deferred.completeExceptionally(it)
		} ?: run {
			deferred.complete(purchase.getOrNull())
		}
	}
}
