/*
 * Executes a brush-mode command on the fragment's view-model engine and the given view, choosing
 * the brush mode that matches the stored mask mode.
 */
package app.solmevia.handlers

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.solmevia.ui.SkyFragment
import app.brush.BrushMode
import app.sky2.ToolMode as MaskMode
import sky.command.BrushModeCommand

internal class ApplyMaskModeContinuation(
  val maskMode: MaskMode,
  val fragment: SkyFragment,
  val view: GLView
) {
  
  suspend operator fun invoke() {
    // Each mask mode maps to the brush mode of the same name, and a new command is built for every
    // call.
    when (maskMode) {
      MaskMode.NONE -> { BrushModeCommand(fragment.viewModel.engine, view, BrushMode.NONE).execute() }
      MaskMode.ERASE -> { BrushModeCommand(fragment.viewModel.engine, view, BrushMode.ERASE).execute() }
      MaskMode.DRAW -> { BrushModeCommand(fragment.viewModel.engine, view, BrushMode.DRAW).execute() }
    }
  }
}
