package app.animation

/** What the screen's loader shows: visible or not, blocking clicks, and for which kind of work. */
data class LoaderState(
    val isVisible: Boolean = false,
    val isBlockingClick: Boolean = false,
    val forInference: Boolean = false,
    val forOnTick: Boolean = false,
)
