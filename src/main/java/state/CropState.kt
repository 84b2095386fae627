package state

/**
 * Which of the crop screen's edits have been applied: a ratio or free crop, a rotation, a flip.
 */
data class CropState(
    val cropApplied: Boolean,
    val rotateApplied: Boolean,
    val flipApplied: Boolean,
)
