package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import androidx.lifecycle.lifecycleScope

/**
 * Action that launches the toolbar setup job in the fragment's lifecycle scope.
 */
internal class ToolbarSetupAction(private val fragment: FitFragment) : () -> Unit {

    override fun invoke() {
        // Returns at once; the job starts only when the fragment reaches RESUMED.
        fragment.lifecycleScope.launchWhenResumed {
            ToolbarSetupJob(fragment)
        }
    }
}
