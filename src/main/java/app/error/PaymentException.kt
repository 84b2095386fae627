package app.error

import app.result.ErrorCode
import com.android.billingclient.api.BillingResult

/**
 * A failed billing call. A response code the app does not know (e.g. NETWORK_ERROR) becomes ERROR.
 */
class PaymentException(val code: ErrorCode, override val message: String) : Exception(message) {
    constructor(result: BillingResult) : this(
        ErrorCode.entries.firstOrNull { it.code == result.responseCode } ?: ErrorCode.ERROR,
        result.debugMessage
    )
}
