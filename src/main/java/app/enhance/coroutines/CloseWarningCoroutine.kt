/*
 * Reverts the view model's changes, then pops the fragment off the back stack on the main thread.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import app.framework.utils.popBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun closeWarningCoroutine(fragment: EnhanceEditorFragment) {
    fragment.viewModel.revertChanges()
    withContext(Dispatchers.Main) { fragment.popBackStack() }
}
