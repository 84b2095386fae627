/*
 * Handles one slider move: it may fire an event when the position equals an adjustment value, then
 * writes the position into the state field picked by the current tag and runs the matching engine
 * command. Each branch stores a copied state instead of changing the old one.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.util.Log
import app.backdrop.command.BackdropBlurCommand
import app.backdrop.command.BackdropOpacityCommand
import app.backdrop.command.PersonShadowBlurCommand
import app.backdrop.command.PersonStrokeBlurCommand
import app.backdrop.command.ShadowOpacityCommand
import app.backdrop.command.StrokeWidthCommand
import app.backdrop.command.VibranceCommand
import app.framework.utils.Event

class BackdropOnSlideJob(private val viewModel: BackdropViewModel, private val position: Int) {

    /*
    * Stores the slider position in the state entry of the current tag and applies the
    * matching command to the editor engine.
    * */
    suspend fun run() {

        val adjustments = viewModel.adjustments.value
        // The position is compared as a float; a match fires the unit event whatever the tag is.
        if (adjustments != null && adjustments.equalsAnyValue(position.toFloat())) {
            viewModel.unitEvent.value = Event(Unit)
        }

        // A null tag or null content matches no branch, so only the event above can happen.
        val tag = viewModel.tag.value?.content
        val state = viewModel.state

        if (tag == "backdrop") {
            // Nested state that is null ends the job early, so neither the state write nor the
            // command runs.
            val featureState = state.value?.backdrop ?: return
            state.value =
                state.value?.copy(backdrop = featureState.copy(intensity = position))
            // Apply Adjustment
            VibranceCommand(viewModel.editorEngine, position).execute()

        }else if (tag == "custom") {
            // Custom runs the same vibrance command as backdrop and differs only in which state
            // entry keeps the intensity.
            val featureState = state.value?.custom ?: return
            state.value = state.value?.copy(custom = featureState.copy(intensity = position))
            // Apply Adjustment
            VibranceCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "blur") {
            // Blur and opacity are top-level fields with no null guard, so a null state stays null
            // while the command still runs.
            state.value = state.value?.copy(blur = position)
            // Apply Adjustment
            BackdropBlurCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "opacity") {
            state.value = state.value?.copy(opacity = position)
            // Apply Adjustment
            BackdropOpacityCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "strokeSize") {
            val strokeModel = state.value?.strokeState ?: return
            state.value = state.value?.copy(strokeState = strokeModel.copy(size = position))
            // Apply Adjustment
            StrokeWidthCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "strokeGlow") {
            val strokeModel = state.value?.strokeState ?: return
            state.value = state.value?.copy(strokeState = strokeModel.copy(glow = position))
            // Apply Adjustment
            Log.d("BackdropViewModel", "onSlide: stroke glow")
            PersonStrokeBlurCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "shadowOpacity") {
            val shadowModel = state.value?.shadowState ?: return
            state.value = state.value?.copy(shadowState = shadowModel.copy(opacity = position))
            // Apply Adjustment
            ShadowOpacityCommand(viewModel.editorEngine, position).execute()

        } else if (tag == "shadowSoftness") {
            val shadowModel = state.value?.shadowState ?: return
            state.value = state.value?.copy(shadowState = shadowModel.copy(softness = position))
            // Apply Adjustment
            PersonShadowBlurCommand(viewModel.editorEngine, position).execute()
        }
    }
}
