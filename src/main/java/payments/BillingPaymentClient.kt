/*
 * Bridges the app's FilterRepository contract to the Play Billing client: it lists owned
 * purchases, acknowledges a purchase, loads SKU details and launches a purchase flow. Each method
 * asks the provider for a new BillingClient.Builder and runs its billing calls inside
 * withClientSuspend or withPurchaseListenerSuspend. Callback-style billing APIs are turned into
 * suspending calls through cancellable continuations. Failures arriving as PaymentException become
 * Result.Error carrying the exception's code and message.
 */
package payments

import android.app.Activity
import app.billing.ResultContinuationListener
import app.billing.SkuDetailsListener
import app.billing.isSuccess
import app.billing.withClientSuspend
import app.billing.withPurchaseListenerSuspend
import app.error.PaymentException
import app.repository.FilterRepository
import app.result.ErrorCode
import app.result.PurchaseInfo
import app.result.Result
import app.result.SkuDetailsInfo
import app.result.ProductType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The provider is invoked once per public call, so no builder or client is shared between
 * operations.
 */
class BillingPaymentClient(private val billingClientProvider: () -> BillingClient.Builder) :
    FilterRepository {
    override suspend fun fetchFilters(type: ProductType): Result<List<PurchaseInfo>> = try {
        billingClientProvider().withClientSuspend {
            // The ProductType's string form is passed straight through as the billing type.
            val skuType = type.toString()
            val result = queryPurchasesAsync(skuType)
            if (result.billingResult.isSuccess) {
                Result.Success(result.purchasesList.map { PurchaseInfo(it) })
            } else {
                // A failed billing result is not thrown; it is passed through PaymentException
                // only to reuse its code and message mapping.
                val ex = PaymentException(result.billingResult)
                Result.Error(ex.code, ex.message)
            }
        }
    } catch (e: PaymentException) {
        // Only PaymentException is caught here and in the other methods; any other exception
        // reaches the caller.
        Result.Error(e.code, e.message)
    }

    override suspend fun fetchFilter(purchase: PurchaseInfo): Result<Unit> = try {
        billingClientProvider().withClientSuspend {
            val pToken = purchase.purchase.purchaseToken
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(pToken).build()
            // The value the continuation resumes with is discarded; Success is returned once the
            // coroutine resumes without throwing.
            suspendCancellableCoroutine { continuation ->
                acknowledgePurchase(params, ResultContinuationListener(continuation))
            }
            Result.Success(Unit)
        }
    } catch (e: PaymentException) {
        Result.Error(e.code, e.message)
    }

    override suspend fun fetchFilterList(ids: List<String>, type: ProductType): Result<List<SkuDetailsInfo>> =
        try {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(type.toString())
                .build()
            billingClientProvider().withClientSuspend {
                val result = suspendCancellableCoroutine { continuation ->
                    querySkuDetailsAsync(params, SkuDetailsListener(continuation))
                }
                Result.Success(result.map { SkuDetailsInfo(it) })
            }
        } catch (e: PaymentException) {
            Result.Error(e.code, e.message)
        }

    override suspend fun launchPurchaseFlow(
        activity: Activity, skuDetails: SkuDetailsInfo
    ): Result<PurchaseInfo> = try {
        val buyPurchase = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails.skuDetails)
            .build()
        // Pick the purchase that contains the requested SKU
        val purchase = billingClientProvider().withPurchaseListenerSuspend { launchBillingFlow(activity, buyPurchase) }
            .firstOrNull { it.skus.contains(skuDetails.productId) }
        purchase?.let {
            Result.Success(PurchaseInfo(it))
        } ?: run {
            val ex = PaymentException(ErrorCode.ERROR, "No such purchase")
            Result.Error(ex.code, ex.message)
        }
    } catch (e: PaymentException) {
        Result.Error(e.code, e.message)
    }
}
