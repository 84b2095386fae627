package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Without a capability this hides the loading state and returns before rendering.
 */
internal suspend fun FilterFragment.toolbarApply() {
    // Extract capability, return if null.
    val capability = viewModel.currentCapability ?: run {
        withContext(Dispatchers.Main) {
            showSavingProgress(showLoading = false, showFilter = false)
        }
        return
    }

    // Render the edited result within the fragment's lifecycle.
    lifecycleScope.launch {
        // Get edited bitmap for saving and applying.
        val bitmap = binding?.glView?.renderer?.getEditingResult(capability)

        // A null result leaves nothing to save, so the loader is hidden here.
        if (bitmap != null) {
            // Launch processing coroutine.
            val scope = viewModel.viewModelScope
            scope.launch(Dispatchers.Default) {
                // This is tied to the view model's scope, not the fragment's lifecycle.
                viewModel.updateSession(bitmap)
            }
        } else {
            // Hide progress.
            showSavingProgress(showLoading = false, showFilter = false)
        }
    }

    // Switch context to Main and request a render.
    withContext(Dispatchers.Main) {
        binding?.glView?.requestRender()
    }
}
