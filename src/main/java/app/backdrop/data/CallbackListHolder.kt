package app.backdrop.data

import app.preferences.PurchasePreferences

/**
 * Holds the purchase preferences the backdrop list reads to lock premium items while unpaid.
 */
class CallbackListHolder {
    /**
     * The constructor alone decides what value holds.
     */
    @JvmField
    var value: Any

    constructor(purchasePreferences: PurchasePreferences) {
        value = purchasePreferences
    }

    val purchasePreferences: PurchasePreferences
        get() = value as PurchasePreferences
}
