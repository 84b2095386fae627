package editor.drawerase

/**
 * Builds a [DrawEraseState] from named flags (Kotlin callers name them); a flag left out is off.
 * The parameters are nullable only so that this does not clash with the Java constructor.
 */
fun DrawEraseState(
    enabled: Boolean? = false,
    trayVisible: Boolean? = false,
    eraseSelected: Boolean? = false,
    drawSelected: Boolean? = false,
): DrawEraseState = DrawEraseState(enabled == true, trayVisible == true, eraseSelected == true, drawSelected == true)

/** A copy with the named flags changed. */
fun DrawEraseState.copy(
    enabled: Boolean = this.enabled,
    trayVisible: Boolean = this.trayVisible,
    eraseSelected: Boolean = this.eraseSelected,
    drawSelected: Boolean = this.drawSelected,
): DrawEraseState = DrawEraseState(enabled, trayVisible, eraseSelected, drawSelected)
