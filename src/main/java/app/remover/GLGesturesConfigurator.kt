package app.remover

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.brush.BrushMode
import commands2.SetListenerCommand
import editor.commands.BrushModeCommand
import editor.commands.GestureCommand

class GLGesturesConfigurator(
    private val fragment: RemoverFragment,
    private val glView: GLView
) {

    /**
     * The mvp uniform is handed over before gestures are attached, then draw mode is set on top of
     * them.
     */
    suspend fun run() {
        val viewModelState = fragment.viewModel.renderView

        // hand the renderer's mvp matrix uniform to the editor
        SetListenerCommand(
            viewModelState,
            glView.renderer.filterPipeline.attachGesture("mvpMatrix", false, true)
        ).execute()

        // attach gestures and draw with the brush
        GestureCommand(viewModelState, glView).execute()
        BrushModeCommand(viewModelState, glView, BrushMode.DRAW).execute()
    }

}
