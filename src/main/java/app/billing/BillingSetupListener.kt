package app.billing

import billingclient.AppBillingClientStateListener
import com.android.billingclient.api.BillingResult
import errors.BillingException
import kotlinx.coroutines.CancellableContinuation
import result.ErrorCode

class BillingSetupListener(val continuation: CancellableContinuation<Boolean>) :
	AppBillingClientStateListener {
	override fun onBillingSetupFinished(result: BillingResult) {
		if (result.isSuccess) {
			resumeSafely(Result.success(true), continuation)
		} else {
			resumeSafely(Result.failure(BillingException(result)), continuation)
		}
	}
	
	/**
	 * A disconnect before setup finishes fails the wait; one after success meets an inactive
	 * continuation and is ignored.
	 */
	override fun onBillingServiceDisconnected() {
		resumeSafely(
			Result.failure(
				BillingException(
					ErrorCode.SERVICE_DISCONNECTED,
					"Failed to connect to payment service"
				)
			),
			continuation
		)
	}
}
