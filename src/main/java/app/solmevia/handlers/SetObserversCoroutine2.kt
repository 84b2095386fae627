package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.brush.BrushMode
import sky.command.BitmapSampleCommand
import sky.command.BrushModeCommand

class SetObserversCoroutine2(
    val fragment: SkyFragment
) {
    suspend fun run() {
        // If the GL view binding is absent, neither command runs.
        val skyGlView = fragment.bindings?.glView ?: return
        // Reset the brush mode on the GL view, then run the bitmap sample command.
        BrushModeCommand(
            fragment.viewModel.engine,
            skyGlView,
            BrushMode.NONE
        ).execute()

        // The commands run in this order: the brush mode is reset to NONE before the bitmap sample
        // command executes.
        BitmapSampleCommand(fragment.viewModel.engine).execute()
    }
}
