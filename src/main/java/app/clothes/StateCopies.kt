package app.clothes

import editor.drawerase.DrawEraseState
import taskbar.TaskbarState

/** Copy of a taskbar state with some flags changed. */
fun TaskbarState.copy(
    undoEnabled: Boolean = this.undoEnabled,
    redoEnabled: Boolean = this.redoEnabled,
    compareEnabled: Boolean = this.compareEnabled,
    compareAvailable: Boolean = this.compareAvailable,
    sliderEnabled: Boolean = this.sliderEnabled,
    splitSliderEnabled: Boolean = this.splitSliderEnabled
) = TaskbarState(undoEnabled, redoEnabled, compareEnabled, compareAvailable, sliderEnabled, splitSliderEnabled)

/** Copy of a draw/erase state with some flags changed. */
fun DrawEraseState.copy(
    enabled: Boolean = this.enabled,
    trayVisible: Boolean = this.trayVisible,
    eraseSelected: Boolean = this.eraseSelected,
    drawSelected: Boolean = this.drawSelected
) = DrawEraseState(enabled, trayVisible, eraseSelected, drawSelected)
