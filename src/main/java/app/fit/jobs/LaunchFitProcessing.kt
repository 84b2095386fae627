/*
 * SubmitFitProcessing passes this action to showCategoryAd. When run, it starts SaveImageAction in
 * the view model's coroutine scope, which is cancelled when the view model is cleared.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import androidx.lifecycle.viewModelScope
import framework.base.SaveImageAction
import kotlinx.coroutines.launch

/** Launch the fit processing in the view model scope. */
internal class LaunchFitProcessing(private val fragment: FitFragment) : () -> Unit {

    override fun invoke() {
        fragment.run {
            val model = viewModel
            model.viewModelScope.launch {
                SaveImageAction(model, renderer, true).run()
            }
        }
    }
}
