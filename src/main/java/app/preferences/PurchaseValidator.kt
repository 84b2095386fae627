package app.preferences

import android.content.Context
import payments.BillingPaymentClient

/**
 * Checks the user's purchases with the billing client.
 */
class PurchaseValidator(private val context: Context, private val paymentClient: BillingPaymentClient)
