/*
 * Runs RetrySegmentationEffect for the fragment's view model on the IO dispatcher within
 * viewModelScope, so it runs off the main thread and is cancelled when the view model is cleared.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RunModelAction(private val fragment: SkyFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel

        viewModel.viewModelScope
            .launch(Dispatchers.IO) { RetrySegmentationEffect(viewModel)() }
    }
}
