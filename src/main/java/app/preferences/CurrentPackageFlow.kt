package app.preferences

import app.subscription.packages.SubscriptionKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits once the package the user holds (null when none), as [PurchaseValidator] finds it.
 */
class CurrentPackageFlow(validator: PurchaseValidator) :
    Flow<SubscriptionKey?> by flow({ emit(validator.getCurrentPackage()) })
