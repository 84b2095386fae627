/*
 * When invoked, waits until the fragment's lifecycle is at least CREATED, then calls
 * navigateBack(true) on the main dispatcher.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscardDialogLambda(
    private val fragment: TextFragment
) : Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) { fragment.navigateBack(true) }
        }
    }
}
