package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches the model render job in the fragment's lifecycle scope.
 */
internal suspend fun ToolbarSetupJob(fragment: FitFragment) {
    // The block runs only while the fragment is at least STARTED and is cancelled when its
    // lifecycle is destroyed.
    fragment.lifecycleScope.launchWhenStarted {
        ModelRenderJob(fragment)
    }
}

/**
 * Starts saving the rendered image in the view model scope.
 */
internal suspend fun ModelRenderJob(fragment: FitFragment) {
    val model = fragment.viewModel
    val renderer = fragment.renderer
    // The save runs in the view model scope, so it is not tied to the fragment's lifecycle.
    model.viewModelScope.launch {
        SaveImageJob(model, renderer)
    }
}
