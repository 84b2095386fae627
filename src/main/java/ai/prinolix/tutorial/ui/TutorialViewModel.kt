package ai.prinolix.tutorial.ui

import ai.prinolix.tutorial.model.TutorialUiModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tutorial.TutorialSourceLoader
import tutorial.playback.fetchTutorials as publishTutorials

class TutorialViewModel(
    internal val repository: TutorialSourceLoader,
) : ViewModel() {

    /**
     * Written by fetchTutorials (tutorial.playback); observers get the read-only tutorials view.
     */
    internal val mutableTutorials = MutableLiveData<List<TutorialUiModel>>()
    val tutorials: LiveData<List<TutorialUiModel>> = mutableTutorials

    // Loads the tutorial entries for the given source and publishes them.
    suspend fun fetchTutorials(source: TutorialSource) {
        // LiveData.value must be set on the main thread, which is why the caller launches on
        // Dispatchers.Main.
        publishTutorials(source)
    }
}
