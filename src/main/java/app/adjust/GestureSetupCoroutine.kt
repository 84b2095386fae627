package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.dravevel.commands.SetGestureListenerCommand
import app.dravevel.task.GLInputManager
import app.render.RenderSurface
import commands2.SetListenerCommand

suspend fun GestureSetupCoroutine(fragment: AdjustFragment, glView: GLView) {
    // Returns without setting anything when the snapshot engine is not a RenderSurface.
    val renderSurface = fragment.viewModel.getSnapshotEngine() as? RenderSurface ?: return
    // Needs a non-null binding; otherwise this throws NullPointerException.
    val glContext = GLInputManager.attachGesture(fragment.binding!!.glView.renderer.program, "mvpMatrix", false, true, 24)
    SetListenerCommand(renderSurface, glContext).execute()
    SetGestureListenerCommand(renderSurface, glView).execute()
}
