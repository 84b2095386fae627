/*
 * Connects the view model to its sources by launching three coroutines in the given scope. One
 * mirrors the interactor's feature lists, one handles the editing session state on the IO
 * dispatcher, and one reacts to interactor events. Each call to start launches a new set of
 * collectors.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import filter.state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkyViewModelInitializer(private val model: SkyViewModel) {

    fun start(scope: CoroutineScope) {
        // Publish every non-empty item list.
        scope.launch {
            // Empty lists are skipped, so featureItemsState keeps the last non-empty list.
            model.editInteractor.featureListState
                .collect { items -> if (items.isNotEmpty()) model.featureItemsState.value = items }
        }

        scope.launch(Dispatchers.IO) {
            model.handleEditState(model.editingSession.state)
        }

        // Handle UI actions coming from the edit interactor.
        scope.launch {
            model.editInteractor.events.collect { action ->
                Log.d("SkyViewModel", "handleUIAction(action: $action)")
                // Only FeatureState events lead to work; every other action is just logged.
                when (action) {
                    is UiState.FeatureState -> {
                        val id = action.featureItem.effectElement.tag
                        model.viewModelScope.launch(Dispatchers.Main) {
                            ShowFeatureContinuation(id, model, action.featureItem)()
                        }
                    }
                    else -> {}
                }

            }

        }
    }
}
