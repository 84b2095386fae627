package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.command.ValueSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on IO in viewModelScope; the command is dropped when fitProcessor is null.
 */
fun ApplyCommandLauncher(viewModel: FitViewModel, command: ValueSink) {
viewModel.viewModelScope.launch(Dispatchers.IO) {
    Log.d("FitViewModel", "applyCommand: $command")
    // Hand the command to the processor, if there is one
    viewModel.fitProcessor?.applyAsset(command)
}
}
