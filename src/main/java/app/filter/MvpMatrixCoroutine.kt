/*
 * Attaches a fixed "mvpMatrix" gesture handler that does not zoom but can flip, then sets it on
 * the render operation.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import commands2.SetListenerCommand

internal suspend fun mvpMatrixCoroutine(
    glView: GLView,
    fragment: FilterFragment
) {
    val gestureListener = glView.renderer
        .filterPipeline
        .attachGesture(
            name = "mvpMatrix",
            isZoomable = false,
            isFlippable = true
        )
    // No gesture binding to the view follows, unlike the filter path.
    SetListenerCommand(
        capability = fragment.viewModel.renderOp,
        listener = gestureListener
    ).execute()
}
