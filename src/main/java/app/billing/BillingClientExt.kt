package app.billing

import billingclient.AppBillingClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import errors.BillingException
import result.ErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitConnection(client: a_2) {
	// Returns at once when f() is true; otherwise suspends until the setup listener reports.
	if (client.f()) return
	val success = suspendCancellableCoroutine<Boolean> { continuation ->
		client.g(BillingSetupListener(continuation))
	}
	if (!success)
		throw BillingException(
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

suspend fun <T> AppBillingClient.Builder.withClient(block: suspend (AppBillingClient) -> T): T {
	// Purchase updates are ignored here; endConnection runs even when block throws.
	val client = setListener { _, _ -> }.build()
	awaitConnection(client)
	return try {
		block(client)
	} finally {
		client.endConnection()
	}
}

suspend fun AppBillingClient.Builder.withPurchaseListener(block: suspend (AppBillingClient) -> Unit): List<Purchase> {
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
		// BillingException here.
		deferred.await()
	} finally {
		client.endConnection()
	}
}
