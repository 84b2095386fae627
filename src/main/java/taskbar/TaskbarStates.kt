package taskbar

/**
 * Builds a [TaskbarState] from named flags (Kotlin callers name them); a flag left out is off.
 * The parameters are nullable only so that this does not clash with the Java constructor.
 */
fun TaskbarState(
    undoEnabled: Boolean? = false,
    redoEnabled: Boolean? = false,
    compareEnabled: Boolean? = false,
    compareAvailable: Boolean? = false,
    sliderEnabled: Boolean? = false,
    splitSliderEnabled: Boolean? = false,
): TaskbarState = TaskbarState(
    undoEnabled == true, redoEnabled == true, compareEnabled == true,
    compareAvailable == true, sliderEnabled == true, splitSliderEnabled == true
)

/** A copy with the named flags changed. */
fun TaskbarState.copy(
    undoEnabled: Boolean = this.undoEnabled,
    redoEnabled: Boolean = this.redoEnabled,
    compareEnabled: Boolean = this.compareEnabled,
    compareAvailable: Boolean = this.compareAvailable,
    sliderEnabled: Boolean = this.sliderEnabled,
    splitSliderEnabled: Boolean = this.splitSliderEnabled,
): TaskbarState = TaskbarState(undoEnabled, redoEnabled, compareEnabled, compareAvailable, sliderEnabled, splitSliderEnabled)
