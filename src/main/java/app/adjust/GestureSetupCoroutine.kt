/*
 * Connects the GL view's gestures to the view model's render surface. It attaches a gesture
 * context to the renderer's filter pipeline, then runs two commands: one binds that context and
 * one binds the GL view itself to the surface.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.dravevel.commands.SetGestureListenerCommand
import app.render.RenderSurface
import commands2.SetListenerCommand

suspend fun GestureSetupCoroutine(fragment: AdjustFragment, glView: GLView) {
    val renderSurface: RenderSurface = fragment.viewModel.featureManagerState
    // The surface's "mvpMatrix" takes the pan and flip gestures; zoom stays off.
    val glContext = glView.renderer.filterPipeline.attachGesture("mvpMatrix", false, true)
    SetListenerCommand(renderSurface, glContext).execute()
    SetGestureListenerCommand(renderSurface, glView).execute()
}
