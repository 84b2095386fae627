/*
 * Each command passed in is forwarded to the fragment's handleCommand, deferred until its
 * lifecycle is at least CREATED.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import skycommands.EditTarget as SkyCommand

class EventDispatchLambda(
    private val fragment: SkyFragment
) : (SkyCommand) -> Unit {
    override fun invoke(event: SkyCommand) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.handleCommand(event)
        }
    }
}
