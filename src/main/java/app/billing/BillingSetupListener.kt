/*
 * Turns billing-client setup callbacks into one resumption of the coroutine suspended in
 * awaitConnection: setup success resumes it with true, while setup failure or a disconnect resumes
 * it with a PaymentException that awaitConnection rethrows.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.error.PaymentException
import kotlinx.coroutines.CancellableContinuation
import app.result.ErrorCode

class BillingSetupListener(val continuation: CancellableContinuation<Boolean>) :
	BillingClientStateListener {
	override fun onBillingSetupFinished(result: BillingResult) {
		if (result.isSuccess) {
			resumeSafely(Result.success(true), continuation)
		} else {
			resumeSafely(Result.failure(PaymentException(result)), continuation)
		}
	}
	
	/**
	 * A disconnect that arrives after the continuation has already resumed takes resumeSafely's
	 * inactive branch.
	 */
	override fun onBillingServiceDisconnected() {
		resumeSafely(
			Result.failure(
				PaymentException(
					ErrorCode.SERVICE_DISCONNECTED,
					"Failed to connect to payment service"
				)
			),
			continuation
		)
	}
}
