/*
 * Opens EditorActivity from the home container with a null destination and refresh set to false.
 */
package app.home

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenEditorAction(val fragment: HomeContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // requireContext throws if the fragment is detached by the time the coroutine runs.
            val context = fragment.requireContext()
            Intent(context, EditorActivity::class.java).apply {
                // The cast selects the String overload of putExtra, since a bare null would match
                // several overloads.
                putExtra("destination", null as String?)
                putExtra("refresh", false)
            }.also {
                fragment.startActivity(it)
            }
        }
    }
}
