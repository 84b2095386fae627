/*
 * Applies the given brush mode to the editor engine through a command bound to the host's GL view.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.brush.BrushMode
import app.backdrop.command.BrushModeCommand
import engine.EditorEngine

class BackdropConfigureBrushJob(private val fragment: BackdropFragment, private val brush: BrushMode) {

    suspend fun run() {
        // An engine of another type, or a missing host or view, ends the job without running the
        // command.
        val engine = fragment.viewModel().editorEngine as? EditorEngine ?: return
        val host = fragment.host ?: return
        val view = host.glView ?: return
        BrushModeCommand(engine, view, brush).execute()
    }
}
