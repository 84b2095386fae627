/*
 * Wires touch input on a GL view into the current clothes session. GLInputManager.createTransform
 * builds a transform from the renderer's n and the name mvpMatrix, and the transform is installed
 * as the session's listener. A gesture listener is then attached with mode 1.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.dravevel.task.GLInputManager
import commands.GestureListenerCommand
import commands2.SetListenerCommand
import editor.render.ClothesState

class ConfigureGlGesturesJob(
    private val fragment: ClothesFragment,
    private val view: GLView
) {
    suspend fun execute() {
        fragment.run {
            // If the session is not a ClothesState, the job returns before any listener is set.
            val session = viewModel().clothesState() as? ClothesState ?: return

            // Requires a non-null binding, or the !! throws; the transform comes from
            // binding.glView, while the gesture is attached to the view passed in.
            GLInputManager.createTransform(
                binding!!.glView.renderer.n,
                "mvpMatrix",
                false
            ).let { transform ->
                SetListenerCommand(session, transform).execute()
            }

            GestureListenerCommand(session, view, 1).execute()
        }
    }
}
