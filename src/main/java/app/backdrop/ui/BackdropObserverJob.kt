package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.backdrop.command.ElevationLevel
import app.backdrop.command.GestureListenerCommand

class BackdropObserverJob(private val fragment: BackdropFragment, private val mode: ElevationLevel) {

    /*
    * Sets the gesture listener on the GL view for the given level.
    * */
    suspend fun run() {
        // With no host or GL view, no listener is set.
        val host = fragment.binding ?: return
        val view = host.glView ?: return
        // Unlike the other jobs, the engine is passed on without an EditorEngine check.
        val engine = fragment.viewModel().editorEngine
        GestureListenerCommand(engine, view, mode).execute()
    }
}
