package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loader is shown before the suspend point, so it is visible while the apply work runs.
 */
internal suspend fun FilterFragment.setupToolbar() {
    // Show loader.
    showSavingProgress(showLoading = true, showFilter = true)

    // Apply the edit on the default dispatcher.
    withContext(Dispatchers.Default) {
        toolbarApply()
    }
}
