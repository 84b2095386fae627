package app.backdrop.command

import app.dravevel.task.FloatValue
import editing.EditingSession
import dravevel.base.GlCommand

class VibranceCommand(
    private val capability: EditingSession,
    private val vibrance: Int
) : GlCommand(capability) {

    /**
     * No effect while adjustInput is null; vibrance is passed unchecked.
     */
    override suspend fun run() {
        capability.adjustInput?.updateValue("vibrance", FloatValue(vibrance))
    }
}
