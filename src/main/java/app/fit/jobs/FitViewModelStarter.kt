/*
 * Starts four independent coroutines in the given scope that link the view model to the feature
 * repository. Feature lists become visible list data, load failures become error events, and UI
 * state goes to handleUIAction3. The editing session result is handled once on the IO dispatcher.
 * Each collector lasts as long as its flow or the scope.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitViewModel
import android.util.Log
import app.framework.utils.Event
import filter.state.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FitViewModelStarter(private val viewModel: FitViewModel) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            viewModel.featureRepository.featureListFlow.collect { featureList ->

                viewModel.visibility.value = true
                viewModel.featureListData.value = featureList
            }
        }

        scope.launch(Dispatchers.IO) {
            viewModel.handleSessionResult(viewModel.editingSession.result)
        }

        scope.launch {
            viewModel.featureRepository.loadResultFlow.collect { action ->
                Log.d("FitViewModel", "handleUIAction(action: $action)")
                // Success is ignored; only a Failure reaches the UI, wrapped in an Event.
                when (action) {
                    is LoadResult.Success -> { }
                    is LoadResult.Failure -> {
                        viewModel.errorEvent.postValue(Event(action.exception))
                    }
                }
            }
        }



        scope.launch {
            viewModel.featureRepository.uiStateFlow.collect { action ->
                viewModel.handleUIAction3(action)
            }
        }
    }

}
