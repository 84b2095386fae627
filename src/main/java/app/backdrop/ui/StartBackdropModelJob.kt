/*
 * Retries segmentation on the IO dispatcher in the view model's scope, so the work runs off the
 * main thread and ends when that scope is cancelled.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartBackdropModelJob(private val fragment: BackdropFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.retrySegmentation()
        }
    }

}
