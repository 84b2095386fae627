/*
 * Turns a draw/erase state into a fresh tool-mode event on every call.
 */
package app.solmevia.handlers

import app.framework.utils.Event
import app.sky2.ToolMode
import editor.drawerase.DrawEraseState

object ToolModeMapper : (DrawEraseState) -> Event<ToolMode> {

    override fun invoke(it: DrawEraseState) = Event(
        when {
            // Draw is checked first, so an enabled state with both selected gives DRAW, and a
            // disabled state always gives NONE.
            it.enabled && it.drawSelected -> ToolMode.DRAW
            it.enabled && it.eraseSelected -> ToolMode.ERASE
            else -> ToolMode.NONE
        }
    )
}
