package app.subscription.packages

sealed class PackageLoadState {
    data class Loaded(
        val yearlyCard: PackageCardState,
        val weeklyCard: PackageCardState,
        val lifetimeCard: PackageCardState,
        val actionBtnText: ResourceText,
        val explanationText: ResourceText?
    ) : PackageLoadState() {
        /**
         * Forwards each argument unchanged to the constructor.
         */
        companion object {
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
     * Loading and Idle are singletons, so they can be matched with is or ==.
     */
    object Loading : PackageLoadState()
    object Idle : PackageLoadState()
}
