/*
 * Applies a slider position as the filter intensity. A reset event fires when the position is 0 or
 * 100, or equals the preset intensity; a null preset never matches. The position is then stored in
 * the filter request, and SetIntensityCommand is executed.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import app.editor.command.SetIntensityCommand
import app.framework.utils.Event

class OnSlideCoroutine(
    private val position: Int,
    private val model: FilterViewModel
) {

    suspend fun run() {
        when {
            position == 0 ||
            position == 100  -> {
                model.resetEvent.value = Event(Unit)
            }
            model.filterManager.filterRequest.presetIntensity?.equals(position) == true -> {
                model.resetEvent.value = Event(Unit)
            }
        }
        model.filterManager.filterRequest = model.filterManager.filterRequest.copy(intensity = position)
        SetIntensityCommand(model.capability(), position).execute()
    }
}
