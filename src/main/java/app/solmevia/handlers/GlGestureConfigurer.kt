/*
 * Sets up touch handling on the GL view. It attaches a gesture transform to the filter pipeline's
 * "mvpMatrix" with zoom off and flip on, registers it as the engine's listener, and then selects
 * zoom gestures with no brush.
 */
package app.solmevia.handlers

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.solmevia.ui.SkyFragment
import app.brush.BrushMode
import commands2.SetListenerCommand
import sky.command.BrushModeCommand
import sky.command.GestureCommand
import sky.command.GestureMode

// Coroutine launched by SkyFragment.configureGLgestures.
suspend fun GlGestureConfigurer(fragment: SkyFragment, view: GLView) {
    val engine = fragment.viewModel.engine
    val transform = view.renderer.filterPipeline.attachGesture("mvpMatrix", isZoomable = false, isFlippable = true)
    SetListenerCommand(engine, transform).execute()
    GestureCommand(engine, view, GestureMode.ZOOM).execute()
    BrushModeCommand(engine, view, BrushMode.NONE).execute()
}
