package app.billing

import billingclient.SkuDetailsCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import errors.BillingException
import kotlinx.coroutines.CancellableContinuation

class SkuDetailsListener(private val continuation: CancellableContinuation<List<SkuDetails>>) :
	SkuDetailsCallback {
	override fun onSkuDetailsResponse(result: BillingResult, list: ArrayList<SkuDetails>?) {
		// An OK response with a null list still fails; results arriving after cancellation are
		// dropped by resumeSafely.
		if (result.isSuccess && list != null) {
			resumeSafely(Result.success(list), continuation)
		} else {
			resumeSafely(Result.failure(BillingException(result)), continuation)
		}
	}
}
