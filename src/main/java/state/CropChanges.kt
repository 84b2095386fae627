package state

/**
 * Whether the crop screen holds edits that leaving it would drop.
 */
data class CropChanges(
    val hasCropChanges: Boolean,
    val hasFlipChanges: Boolean,
    val hasRotationChanges: Boolean,
)
