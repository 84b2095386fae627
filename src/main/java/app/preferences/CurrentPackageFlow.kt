package app.preferences

import app.subscription.packages.SubscriptionKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The subscription package the user holds, as the validator knows it: one value, then the flow
 * completes. [PurchaseValidator] keeps no purchased package yet, so the value is null (no package).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CurrentPackageFlow(validator: PurchaseValidator): Flow<SubscriptionKey?> = flowOf(null)
