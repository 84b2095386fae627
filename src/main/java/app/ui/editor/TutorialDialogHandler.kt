/*
 * Opens the tutorial dialog for a given source, passed under the "tutorialSource" argument.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.tutorial.ui.TutorialSource
import androidx.core.os.bundleOf
import com.velvenia.pictroEdit.R

class TutorialDialogHandler(
    val activity: EditorActivity,
) : (TutorialSource) -> Unit {

    override fun invoke(tutorialSource: TutorialSource) {
        // Without a view binding root nothing is shown, and a null navController also makes the
        // navigate call a no-op.
        if (activity.binding?.root == null) {
            return
        }

        val args = bundleOf("tutorialSource" to tutorialSource)
        activity.navController?.navigate(R.id.global_action_to_tutorial_dialog, args, null)
    }
}
