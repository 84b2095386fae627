/*
 * Attaches a named gesture handler to the GL view's filter pipeline using a process task's
 * settings, then hands it to the render operation and binds gestures to the view. The listener is
 * set before the view binding, so the binding step runs with the new listener already in place.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.editor.command.SetGestureListenerCommand
import commands2.SetListenerCommand

internal suspend fun applyFilterCoroutine(
    glView: GLView,
    processTask: ProcessTask,
    fragment: FilterFragment
) {
    // The task's allowRotation value is passed as isZoomable and invertY as isFlippable; the name
    // identifies this gesture within the pipeline.
    val gestureListener = glView.renderer
        .filterPipeline
        .attachGesture(
            name = processTask.name,
            isZoomable = processTask.allowRotation,
            isFlippable = processTask.invertY
        )
    SetListenerCommand(
        capability = fragment.viewModel.renderOp,
        listener = gestureListener
    ).execute()

    // Runs after the listener is set.
    SetGestureListenerCommand(
        capability = fragment.viewModel.renderOp,
        view = glView
    ).execute()
}
