/*
 * Applies a slider value to the sky editor. It may first raise a completion event. Then, depending
 * on the tool named by the current message content, it writes the value into the toolbar state and
 * runs the matching engine command. The toolbar state is replaced by a copy, so only the active
 * tool's field changes. Unknown or null content does nothing beyond the completion check.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import sky.command.ClarityCommand
import sky.command.HeightCommand
import sky.command.IntensityCommand
import sky.command.OpacityCommand
import sky.command.ShiftCommand
import skycommands.ApplyLevelCommand as SkyCommand
import app.sky2.DaltaDorState
import app.framework.utils.Event

class OnSlideEffect(
    private val viewModel: SkyViewModel,
    private val progress: Int
) {
    suspend operator fun invoke() {
        // Skipped when no selection state is set; the progress is compared as a Float, so 40
        // becomes 40.0f.
        viewModel.selectionState.value?.apply {
            // Signal completion when the selection matches the new progress.
            if (equalsAnyValue(progress.toFloat())) {
                viewModel.completionState.value = Event(Unit)
            }
        }

        viewModel.apply {
            // Each branch updates the toolbar state before it executes its command.
            when (messageState.value?.content) {
                "sky" -> {
                    // Sky and tone change only when their sub-state already exists; the new
                    // DaltaDorState takes the new progress and keeps the previous featureItem.
                    toolbarState2.value?.sky?.let {
                        toolbarState2.value = toolbarState2.value?.copy(
                            sky = DaltaDorState(progress, it.featureItem)
                        )
                        // Execute sky command.
                        SkyCommand(engine, progress).execute()
                    }
                }
                "tone" -> {
                    toolbarState2.value?.tone?.let {
                        toolbarState2.value = toolbarState2.value?.copy(
                            tone = DaltaDorState(progress, it.featureItem)
                        )
                        // Execute intensity command.
                        IntensityCommand(engine, progress).execute()
                    }
                }
                "shift" -> {
                    // Unlike sky and tone, this branch and the ones below run their command even
                    // when toolbarState2 holds null, and the state then stays null.
                    toolbarState2.value = toolbarState2.value?.copy(shift = progress)
                    // Execute shift command.
                    ShiftCommand(engine, progress).execute()
                }
                "opacity" -> {
                    toolbarState2.value = toolbarState2.value?.copy(opacity = progress)
                    // Execute opacity command.
                    OpacityCommand(engine, progress).execute()
                }
                "details" -> {
                    toolbarState2.value = toolbarState2.value?.copy(details = progress)
                    // Execute clarity command.
                    ClarityCommand(engine, progress).execute()
                }
                "horizon" -> {
                    toolbarState2.value = toolbarState2.value?.copy(horizon = progress)
                    // Execute height command.
                    HeightCommand(engine, progress).execute()
                }
            }
        }
    }
}
