/*
 * Holds the current search action as a state flow that starts at Idle, and exposes the same values
 * as LiveData for data-bound views.
 */
package ai.prinolix.custom.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow

class CustomViewModel : ViewModel() {

    sealed class SearchAction {
        object Idle : SearchAction()
        class Query(val query: String) : SearchAction()
    }

    val uiState = MutableStateFlow<SearchAction>(SearchAction.Idle)

    /**
     * The LiveData collects uiState while it has active observers, so a new observer first gets
     * the latest action.
     */
    val results = uiState.asLiveData(viewModelScope.coroutineContext)
}
