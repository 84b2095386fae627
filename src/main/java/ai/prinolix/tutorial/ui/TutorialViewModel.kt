package ai.prinolix.tutorial.ui

import ai.prinolix.tutorial.model.TutorialUiModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tutorial.TutorialSourceLoader
import usecase.FetchTutorialUseCase

class TutorialViewModel(
    private val repository: TutorialSourceLoader,
    private val useCase: FetchTutorialUseCase,
) : ViewModel() {

    /**
     * Writable only inside this class; observers get the read-only tutorials view.
     */
    private val mutableTutorials = MutableLiveData<List<TutorialUiModel>>()
    val tutorials: LiveData<List<TutorialUiModel>> = mutableTutorials

    // Loads the tutorial entries for the given source and publishes them.
    suspend fun fetchTutorials(source: TutorialSource) {
        // LiveData.value must be set on the main thread, which is why the caller launches on
        // Dispatchers.Main.
        mutableTutorials.value = repository.loadTutorials(source)
    }
}
