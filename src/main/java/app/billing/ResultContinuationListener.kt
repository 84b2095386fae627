package app.billing

import billingclient.BillingResponseListener
import com.android.billingclient.api.BillingResult
import errors.BillingException
import kotlinx.coroutines.CancellableContinuation

class ResultContinuationListener(private val continuation: CancellableContinuation<Unit>) :
	BillingResponseListener {
	/**
	 * This resumes directly without an isActive check, so it must fire at most once per
	 * continuation.
	 */
	override fun onBillingResponse(it: BillingResult) {
		if (it.isSuccess) {
			continuation.resumeWith(Result.success(Unit))
		} else {
			continuation.resumeWith(Result.failure(BillingException(it)))
		}
	}
}
