package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches the view model's segmentation job on the IO dispatcher.
 */
class BackdropInitAction(private val fragment: BackdropFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel()
        // Runs on the IO dispatcher within viewModelScope, so the job is cancelled when the view
        // model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { BackdropRetrySegmentationJob(viewModel).run() }
    }
}
