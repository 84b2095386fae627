/*
 * Forwards each event, together with the binding's glView, to the fragment's suspending
 * handleEvent in a coroutine on the fragment's lifecycleScope.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import app.sky2.ToolMode as SkyEvent
import kotlinx.coroutines.launch

class FragmentEventHandler(private val fragment: SkyFragment) : (SkyEvent) -> Unit {
    override fun invoke(event: SkyEvent) {
        // With no binding or glView, the event is dropped and no coroutine starts.
        fragment.binding?.glView?.let { view ->
            fragment.lifecycleScope.launch { fragment.handleEvent(event, view) }
        }
    }
}
