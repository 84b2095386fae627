/*
 * Resumes the coroutine awaiting a purchase acknowledgement with Unit on an OK response, and
 * otherwise with a PaymentException built from the result.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import app.error.PaymentException
import kotlinx.coroutines.CancellableContinuation

class ResultContinuationListener(private val continuation: CancellableContinuation<Unit>) :
	AcknowledgePurchaseResponseListener {
	override fun onAcknowledgePurchaseResponse(it: BillingResult) {
		if (it.isSuccess) {
			// Unlike the other listeners, this resumes without resumeSafely's isActive check.
			continuation.resumeWith(Result.success(Unit))
		} else {
			continuation.resumeWith(Result.failure(PaymentException(it)))
		}
	}
}
