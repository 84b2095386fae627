/*
 * Holds a purchase package's untyped label and color together with its free flag.
 */
package purchase

data class PurchasePackageModel(
    val label: Any,
    val isFree: Boolean,
    val color: Any,
)
