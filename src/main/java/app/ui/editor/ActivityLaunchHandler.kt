/*
 * Builds a ShowFeedbackContinuation for the editor, with null as its second argument, and passes
 * it with the activity's lifecycle scope to observerRegistry.launchDebounced.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import androidx.lifecycle.lifecycleScope

class ActivityLaunchHandler(
    val activity: EditorActivity
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val source = activity.lifecycleScope
        val continuation = ShowFeedbackContinuation(activity, null)
        activity.observerRegistry.launchDebounced(continuation, source)
    }
}
