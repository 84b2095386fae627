package app.billing

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import billingclient.PurchasesListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.impl.wl_2
import dispatch.ListenerGroup
import errors.BillingException
import functions.Transformer
import insets.WindowInsetsListener
import kotlinx.coroutines.CompletableDeferred
import observers.EventHub
import payloads.EventData

/**
 * Each override casts target to its own type, so only the callback matching the wrapped object may
 * be used; the others throw ClassCastException.
 */
class CallbackHolder(private val target: Any) :
    PurchasesListener,
    ListenerGroup.Event,
    WindowInsetsListener,
    Transformer {
	
	override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
		val deferred = target as CompletableDeferred<Any?>
		val purchase: Result<List<Purchase>> =
			if (result.isSuccess && list != null) Result.success(list) else Result.failure(BillingException(result))
		purchase.exceptionOrNull()?.let {
			deferred.completeExceptionally(it)
		} ?: run {
			// Only the first update completes the deferred; later calls return false and are
			// dropped.
			deferred.complete(purchase.getOrNull())
		}
	}
	
	override fun apply(input: Any?): Any? {
		return com.applovin.impl.sdk.ad.b_2.W(
			target as Transformer,
			input as wl_2
		)
	}
	
	override fun onApplyWindowInsets(
		view: View,
		insets: WindowInsetsCompat
	): WindowInsetsCompat {
		val activity = target as EditorActivity
		// Sizes are read as if the bars were shown, so hiding them doesn't shift the banner.
		val statusInsets = insets.getInsetsIgnoringVisibility(1)
		val systemInsets = insets.getInsetsIgnoringVisibility(2)
		
		// Top padding from the status bar inset
		val topPadding = statusInsets.top
		// This overwrites all four paddings. A null binding skips both steps, yet the insets are
		// still consumed.
		activity.binding?.bannerRoot?.setPadding(0, topPadding, 0, 0)
		
		// Bottom margin from the navigation bar inset
		val layoutParams = activity.binding?.bannerRoot?.layoutParams as? ViewGroup.MarginLayoutParams
		layoutParams?.bottomMargin = systemInsets.bottom
		
		// Consume the insets
		return WindowInsetsCompat.CONSUMED
	}
	
	override fun invoke(listener: Any?) {
		val value = target as EventData
		val result = listener as EventHub.Listener
		result.onEvent(value)
	}
}
