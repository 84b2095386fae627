/*
 * Links a gesture receiver to the GL view by wrapping three things in a SetGestureListenerCommand
 * and executing it right away: the view model's collector, the view and the receiver.
 */
package app.fenrovel

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.render2.RenderLayer
import app.render2.SetGestureListenerCommand
import dravevel.base.GlCommand

suspend fun gestureSetupRoutine(
    fragment: FenroVelFragment,
    glView: GLView,
    gestureReceiver: RenderLayer
) {

    // The collector is fetched at call time, so the command uses whatever the view model holds
    // then.
    val view = fragment.viewModel.getCollector()

    val command: GlCommand =
        SetGestureListenerCommand(
            view,
            glView,
            gestureReceiver
        )

    command.execute()
}
