/*
 * Resumes the coroutine waiting for SKU details with the returned list, going through resumeSafely
 * so that an inactive continuation is cancelled rather than resumed.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import app.error.PaymentException
import kotlinx.coroutines.CancellableContinuation

class SkuDetailsListener(private val continuation: CancellableContinuation<List<SkuDetails>>) :
	SkuDetailsResponseListener {
	override fun onSkuDetailsResponse(result: BillingResult, list: List<SkuDetails>?) {
		// A null list counts as a failure even when the response code is OK.
		if (result.isSuccess && list != null) {
			resumeSafely(Result.success(list), continuation)
		} else {
			resumeSafely(Result.failure(PaymentException(result)), continuation)
		}
	}
}
