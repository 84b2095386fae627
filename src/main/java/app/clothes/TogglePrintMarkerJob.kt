/*
 * Updates the clothes markers according to the current print selection type. With printMarker
 * true, a cloth selection resets the marker color to DEFAULT, a manual selection makes the markers
 * blink, and any other type does nothing. With printMarker false, only a cloth selection reacts:
 * it is switched to manual, and the markers are recolored CUSTOM and toggled on.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import commands.BlinkMarkersCommand
import commands.ClothesMarkerState
import commands.MarkerColorCommand
import commands.MarkerToggleCommand

class TogglePrintMarkerJob(
    private val viewModel: ClothesViewModel,
    private val printMarker: Boolean
) {

    suspend fun execute() {
        val type = viewModel.printsSelection.value?.type

        if (printMarker) {
            when (type) {
                ToolType.CLOTH -> {
                    MarkerColorCommand(viewModel.clothesState(), ClothesMarkerState.DEFAULT).execute()
                }
                ToolType.MANUAL -> {
                    BlinkMarkersCommand(viewModel.clothesState()).execute()
                }
                else -> {
                    // no-op
                }
            }
        } else if (type == ToolType.CLOTH) {
            // copy keeps the other fields of the selection; a null selection stays null.
            viewModel.printsSelection.value =
                viewModel.printsSelection.value?.copy(type = ToolType.MANUAL)
            MarkerColorCommand(viewModel.clothesState(), ClothesMarkerState.CUSTOM).execute()
            MarkerToggleCommand(viewModel.clothesState(), true).execute()
        }
    }
}
