/*
 * On a Unit event, passes SetObserversHapticAction and the fragment's lifecycle scope to the
 * fragment debouncer's launchDebounced.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.imaging.getLifecycleScope

internal class CollectFlowHandler(private val fragment: BackdropFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        fragment.apply {
            debouncer.launchDebounced(SetObserversHapticAction(fragment), getLifecycleScope(this))
        }
    }
}
