package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.backdrop.command.ElevationLevel
import app.backdrop.command.GestureListenerCommand
import commands2.SetListenerCommand

class BackdropGlGesturesJob(private val fragment: BackdropFragment, private val view: GLView) {

    /*
    * Gives the engine a gesture input on the renderer's "mvpMatrix" uniform, then sets the
    * gesture listener on the view at backdrop level.
    * */
    suspend fun run() {
        val engine = fragment.viewModel().editorEngine
        // Only Z movement is taken from gestures; XY movement is off. The host is not null-checked
        // here.
        val gestureInput = view.renderer.filterPipeline.attachGesture(
            "mvpMatrix",
            false,
            true,
        )
        // The engine gets the gesture input before the view listener is set.
        SetListenerCommand(engine, gestureInput).execute()
        GestureListenerCommand(engine, view, ElevationLevel.BACKDROP).execute()
    }
}
