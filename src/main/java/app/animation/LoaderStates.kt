package app.animation

/**
 * Builds a [LoaderState] from named flags (Kotlin callers name them); a flag left out is off.
 * The parameters are nullable only so that this does not clash with the Java constructors.
 */
fun LoaderState(
    isVisible: Boolean? = false,
    isBlockingClick: Boolean? = false,
    forInference: Boolean? = false,
    forOnTick: Boolean? = false,
): LoaderState = LoaderState(isVisible == true, isBlockingClick == true, forInference == true, forOnTick == true, 0)
