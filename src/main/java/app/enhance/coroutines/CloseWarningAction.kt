/*
 * A function object that, when invoked, launches closeWarningCoroutine in the fragment's lifecycle
 * scope once it is created.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import androidx.lifecycle.lifecycleScope

internal class CloseWarningAction(
    private val fragment: EnhanceEditorFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchWhenCreated { closeWarningCoroutine(fragment) }
    }
}
