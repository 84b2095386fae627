/*
 * Builds a GestureCommand from the view model's engine, the binding's glView and the given
 * gesture, then executes it.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import sky.command.GestureCommand
import sky.command.GestureMode as GestureState

class SetObserversCoroutine(
    private val fragment: SkyFragment,
    private val gesture: GestureState
) {
    suspend fun run() {
        // With no binding or glView, run returns without building a command.
        val imageView = fragment.binding?.glView  ?:return
        val command = GestureCommand(fragment.viewModel.engine, imageView, gesture)
        command.execute()
    }
}
