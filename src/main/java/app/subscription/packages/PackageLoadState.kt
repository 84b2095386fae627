/*
 * Models loading the package cards as idle, loading or loaded. Only the loaded state carries data:
 * the yearly, weekly and lifetime cards, the action button text and an optional explanation.
 */
package app.subscription.packages

sealed class PackageLoadState {
    data class Loaded(
        @JvmField val yearlyCard: PackageCardState,
        @JvmField val weeklyCard: PackageCardState,
        @JvmField val lifetimeCard: PackageCardState,
        @JvmField val actionBtnText: ResourceText,
        @JvmField val explanationText: ResourceText?
    ) : PackageLoadState() {
        companion object {
            /**
             * A static factory that Java code can call; it passes its arguments to the constructor
             * unchanged and does not check them.
             */
            @JvmStatic
            fun of(
                yearlyCard: PackageCardState,
                weeklyCard: PackageCardState,
                lifetimeCard: PackageCardState,
                actionBtnText: ResourceText,
                explanationText: ResourceText?
            ): Loaded {
                return Loaded(
                    yearlyCard = yearlyCard,
                    weeklyCard = weeklyCard,
                    lifetimeCard = lifetimeCard,
                    actionBtnText = actionBtnText,
                    explanationText = explanationText
                )
            }
        }
    }

    /**
     * Loading and Idle hold no data and are singletons, so callers can match them with `is` or
     * compare by identity.
     */
    object Loading : PackageLoadState()
    object Idle : PackageLoadState()
}
