/*
 * Maps the flag into the fifth TaskbarState argument; the other five stay false.
 */
package app.fit.jobs

import taskbar.TaskbarState

object ToolStateMapper : (Boolean) -> TaskbarState {
    override operator fun invoke(enabled: Boolean): TaskbarState = TaskbarState(false, false, false,
        false,
        enabled, false
    )
}
