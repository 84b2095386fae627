package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.error.PaymentException
import app.result.ErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitConnection(client: BillingClient) {
	// Returns at once when the client is ready; otherwise suspends until the setup listener reports.
	if (client.isReady) return
	val success = suspendCancellableCoroutine<Boolean> { continuation ->
		client.startConnection(BillingSetupListener(continuation))
	}
	if (!success)
		throw PaymentException(
			ErrorCode.SERVICE_DISCONNECTED,
			"Failed to connect"
		)
}

// Resumes only while the continuation is still active, otherwise cancels it
fun <T> resumeSafely(
	result: Result<T>,
	continuation: CancellableContinuation<T>
) {
	// Cancelling an already resumed continuation has no effect, so repeated callbacks are dropped
	// instead of throwing.
	if (continuation.isActive) {
		continuation.resumeWith(result)
	} else {
		continuation.cancel()
	}
}

val BillingResult.isSuccess
	get() = responseCode == BillingClient.BillingResponseCode.OK

suspend fun <T> BillingClient.Builder.withClientSuspend(block: suspend BillingClient.() -> T): T {
	// Purchase updates are ignored here; endConnection runs even when block throws.
	val client = setListener { _, _ -> }.build()
	awaitConnection(client)
	return try {
		block(client)
	} finally {
		client.endConnection()
	}
}

suspend fun BillingClient.Builder.withPurchaseListenerSuspend(block: suspend BillingClient.() -> Unit): List<Purchase> {
	val deferred = CompletableDeferred<List<Purchase>>()
	// The client's purchase listener completes the deferred
	val client = setListener(
		CallbackHolder(deferred)
	)
		.build()
	awaitConnection(client)
	block(client)
	return try {
		// Waits for the first purchase update after block returns; a failed update rethrows its
		// PaymentException here.
		deferred.await()
	} finally {
		client.endConnection()
	}
}
