package app.result

import com.android.billingclient.api.Purchase

/**
 * Wraps a billing Purchase; state falls back to State.UNSPECIFIED when
 * purchaseState has no entry in stateMap.
 */
class PurchaseInfo(
    /**
     * The wrapped purchase.
     */
    val purchase: Purchase
) {

    /**
     * @return the state of the purchase
     */
    val state: State
        get() = stateMap[purchase.purchaseState] ?: State.UNSPECIFIED

    enum class State { UNSPECIFIED, PURCHASED, PENDING }

    /**
     * Overriding the equals() method.
     */
    override fun equals(other: Any?): Boolean {
        return purchase == other
    }

    /**
     * Overriding the hashCode() method.
     * @see PurchaseInfo.equals
     */
    override fun hashCode(): Int {
        // Hash and text both come from the wrapped purchase.
        return purchase.hashCode()
    }

    override fun toString(): String {
        return purchase.toString()
    }

    private companion object {
        val stateMap = mapOf(
            Purchase.PurchaseState.PURCHASED to State.PURCHASED,
            Purchase.PurchaseState.PENDING to State.PENDING
        )
    }
}
